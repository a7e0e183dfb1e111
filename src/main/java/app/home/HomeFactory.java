/*
 * Builds the HomeViewModelFactory by passing eleven use cases to
 * HomeFactoryProvider.createHomeViewModelFactory and returning its result. The method is static
 * and holds nothing between calls, and each call goes through the provider it is given. The use
 * cases cover notifications, player masters, clubs, tutorials, advertising, interstitial ads, the
 * current league, app configuration and lineup data.
 */
package app.home;

import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersByClubsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase;
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase;

import dagger.internal.Preconditions;

public final class HomeFactory {

  /**
   * Parameters are forwarded in declared order, from saveInAppNotificationShownUseCase to
   * getMyFantasticLineupDataUseCase. Any reordering of the provider's parameters must be mirrored
   * here.
   */
  public static HomeViewModelFactory provideHomeViewModel(HomeFactoryProvider homeFactoryProvider,
      SaveInAppNotificationShownUseCase saveInAppNotificationShownUseCase,
      GetAllFantasticPlayerMastersUseCase getAllLineupPlayersUseCase,
      GetClubsUseCase getClubsUseCase, GetTutorialsUseCase getTutorialsUseCase,
      GetAppAdvertisingDataUseCase getAppAdvertisingDataUseCase,
      SaveShownInterstitialAdUseCase saveShownInterstitialAdUseCase,
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      ShouldShowNegativeBalanceNotificationUseCase shouldShowNegativeBalanceNotificationUseCase,
      GetAllFantasticPlayerMastersByClubsUseCase getAllLineupPlayersByClubsUseCase,
      GetMyFantasticLineupDataUseCase getMyFantasticLineupDataUseCase) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(homeFactoryProvider.createHomeViewModelFactory(saveInAppNotificationShownUseCase, getAllLineupPlayersUseCase, getClubsUseCase, getTutorialsUseCase, getAppAdvertisingDataUseCase, saveShownInterstitialAdUseCase, getCurrentLeagueUseCase, isAppConfigEnabledUseCase, shouldShowNegativeBalanceNotificationUseCase, getAllLineupPlayersByClubsUseCase, getMyFantasticLineupDataUseCase));
  }
}
