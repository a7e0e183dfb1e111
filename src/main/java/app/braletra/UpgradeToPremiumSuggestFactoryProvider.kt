/*
 * Builds an UpgradeToPremiumSuggestViewModelFactory from five use cases that the caller passes in,
 * handing each one unchanged to the factory's constructor by name. The class takes no constructor
 * parameters and keeps no state, so callers can create it directly and supply the use cases
 * themselves.
 */
package app.braletra

import com.zenvivex.laligafantasy.business.use_cases.GetAllPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase

class UpgradeToPremiumSuggestFactoryProvider {
    /**
     * Each call returns a new factory, and calls made with the same arguments give factories that
     * share those use-case instances.
     */
    fun createViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getAllPremiumLeagueConfigurationsUseCase: GetAllPremiumLeagueConfigurationsUseCase,
        isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
        getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    ): UpgradeToPremiumSuggestViewModelFactory {
        return UpgradeToPremiumSuggestViewModelFactory(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase,
            getAllPremiumLeagueConfigurationsUseCase = getAllPremiumLeagueConfigurationsUseCase,
            isLeagueAdminUserUseCase = isLeagueAdminUserUseCase,
            getPremiumLeagueUpgradesProductInfoUseCase = getPremiumLeagueUpgradesProductInfoUseCase,
        )
    }
}
