/*
 * Builds the HomeViewModelFactory used by the market screen from seven use cases. Each one is
 * passed to the factory's constructor in the order it was received. The provider keeps no state,
 * so every call returns a new factory.
 */
package app.market2

import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase

class MarketViewModelFactoryProvider {
    /**
     * The argument order has to match HomeViewModelFactory's constructor. Every parameter has a
     * different type, so a swapped argument fails to compile instead of being mixed up at runtime.
     */
    fun createViewModelFactory(
        saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
        getTutorialsUseCase: GetTutorialsUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
        getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    ): HomeViewModelFactory = HomeViewModelFactory(
        saveInAppNotificationShownUseCase,
        getTutorialsUseCase,
        getCurrentLeagueUseCase,
        isLeagueConfigurationActiveUseCase,
        isAppConfigEnabledUseCase,
        shouldShowNegativeBalanceNotificationUseCase,
        getMyTeamFinanceUseCase,
    )
}
