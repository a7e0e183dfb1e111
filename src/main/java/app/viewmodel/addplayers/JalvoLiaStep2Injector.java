package app.viewmodel.addplayers;

import com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.JalvoLiaStep2AddPlayersActivity;
import com.zenvivex.laligafantasy.app.create_league.renrora.step2.add_players.activity.PlayersNavigator;

/**
 * Member injector for JalvoLiaStep2AddPlayersActivity. The setters assign navigator and
 * viewModelFactory directly, with no null check.
 */
public final class JalvoLiaStep2Injector {
  public static void setDialogHelper(JalvoLiaStep2AddPlayersActivity addPlayersActivity,
      PlayersNavigator dialogHelper) {
    addPlayersActivity.navigator = dialogHelper;
  }

  public static void setPresenter(JalvoLiaStep2AddPlayersActivity addPlayersActivity,
      AddPlayersViewModelFactory presenter) {
    addPlayersActivity.viewModelFactory = presenter;
  }
}
