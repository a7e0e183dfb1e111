/*
 * Sets three injected members of FantasticPlayerDetailActivity by direct field assignment with no
 * null check: the navigator, the weeks adapter and the view-model factory.
 */
package app.viewmodel.fantasticdetail;

import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailActivity;
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailNavigator;

import ui.player.weeks.PlayerWeeksAdapter;

public final class FantasticPlayerDetailInjector {
  /**
   * The FantasticPlayerDetailNavigator argument, named presenter, is stored in the navigator
   * field.
   */
  public static void setPresenter(FantasticPlayerDetailActivity detailActivity,
      FantasticPlayerDetailNavigator presenter) {
    detailActivity.navigator = presenter;
  }

  /**
   * The PlayerWeeksAdapter argument, named tracker, becomes rvWeeksAdapter.
   */
  public static void setTracker(FantasticPlayerDetailActivity detailActivity,
      PlayerWeeksAdapter tracker) {
    detailActivity.rvWeeksAdapter = tracker;
  }

  public static void setViewModel(FantasticPlayerDetailActivity detailActivity,
      FantasticPlayerDetailViewModelFactory viewModel) {
    detailActivity.viewModelFactory = viewModel;
  }
}
