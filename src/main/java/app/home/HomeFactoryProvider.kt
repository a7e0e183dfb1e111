/*
 * Builds a HomeViewModelFactory by hand from eleven use cases. Each one is passed through
 * unchanged, in the order of that factory's constructor, so code that does not use injection can
 * still get the factory. The provider keeps no state between calls.
 */
package app.home

import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersByClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase

/**
 * Has an empty constructor and no fields, so any instance gives the same result and one can be
 * reused or created wherever it is needed.
 */
class HomeFactoryProvider() {
    /**
     * Returns a new factory on every call, holding the same use case instances the caller passed
     * in.
     */
    fun createHomeViewModelFactory(
        saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
        getAllFantasticPlayerMastersUseCase: GetAllFantasticPlayerMastersUseCase,
        getClubsUseCase: GetClubsUseCase,
        getTutorialsUseCase: GetTutorialsUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
        getAllFantasticPlayerMastersByClubsUseCase: GetAllFantasticPlayerMastersByClubsUseCase,
        getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase

    ): HomeViewModelFactory {
        // Arguments are positional and follow the constructor's order. Each has a distinct type,
        // so swapping two of them fails to compile instead of silently mixing up dependencies.
        return HomeViewModelFactory(
            saveInAppNotificationShownUseCase,
            getAllFantasticPlayerMastersUseCase,
            getClubsUseCase,
            getTutorialsUseCase,
            getAppAdvertisingDataUseCase,
            saveShownInterstitialAdUseCase,
            getCurrentLeagueUseCase,
            isAppConfigEnabledUseCase,
            shouldShowNegativeBalanceNotificationUseCase,
            getAllFantasticPlayerMastersByClubsUseCase,
            getMyFantasticLineupDataUseCase

        )
    }

}
