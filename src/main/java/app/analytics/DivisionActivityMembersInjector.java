package app.analytics;

import com.zenvivex.laligafantasy.app.divisions.DivisionActivity;

public final class DivisionActivityMembersInjector implements xo.a_2<DivisionActivity> {
  /**
   * Sets the activity's viewModelFactory field to the given analytics factory.
   */
  public static void setPresenter(DivisionActivity divisionActivity,
      AnalyticsViewModelFactory analyticsViewModelFactory) {
    divisionActivity.viewModelFactory = analyticsViewModelFactory;
  }
}
