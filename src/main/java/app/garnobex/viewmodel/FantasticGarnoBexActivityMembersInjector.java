/*
 * Sets two fields on a FantasticGarnoBexActivity, its navigator and its viewModelFactory. Each has
 * its own static setter that assigns directly.
 */
package app.garnobex.viewmodel;

import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexActivity;
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexNavigator;

public final class FantasticGarnoBexActivityMembersInjector {
  /**
   * Stores the given navigator in the activity's navigator field, and a second call overwrites the
   * first.
   */
  public static void setSubcomponentBuilder(FantasticGarnoBexActivity fantasticGarnoBexActivity,
      FantasticGarnoBexNavigator fantasticGarnoBexNavigator) {
    fantasticGarnoBexActivity.navigator = fantasticGarnoBexNavigator;
  }

  /**
   * Writes only viewModelFactory and does not depend on the navigator setter, so the two can run
   * in either order.
   */
  public static void setPresenter(FantasticGarnoBexActivity fantasticGarnoBexActivity,
      GarnoBexViewModelFactory garnoBexViewModelFactory) {
    fantasticGarnoBexActivity.viewModelFactory = garnoBexViewModelFactory;
  }
}
