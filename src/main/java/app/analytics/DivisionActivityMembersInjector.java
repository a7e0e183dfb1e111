/*
 * Puts an AnalyticsViewModelFactory straight into a DivisionActivity's viewModelFactory field,
 * with no null check.
 */
package app.analytics;

import com.zenvivex.laligafantasy.app.divisions.DivisionActivity;

public final class DivisionActivityMembersInjector {
  public static void setPresenter(DivisionActivity divisionActivity,
      AnalyticsViewModelFactory analyticsViewModelFactory) {
    divisionActivity.viewModelFactory = analyticsViewModelFactory;
  }
}
