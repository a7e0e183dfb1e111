/*
 * Builds a LeagueConfigurationsViewModelFactory from use cases and a PremiumLeaguesUtils that the
 * caller supplies. The class holds no state of its own, so every call to create returns a new
 * factory built only from that call's arguments.
 */
package league.configuration

import app.dialogs.PremiumLeaguesUtils
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableSortedPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase

class PremiumLeagueViewModelFactory {
    fun create(
        getStandardLeagueConfigurationsUseCase: GetStandardLeagueConfigurationsUseCase,
        getAvailableSortedPremiumLeagueConfigurationsUseCase: GetAvailableSortedPremiumLeagueConfigurationsUseCase,
        getUserPurchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
        getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
        premiumLeaguesUtils: PremiumLeaguesUtils,
        getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase: GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase,
    ): LeagueConfigurationsViewModelFactory {
        // Arguments are passed by position in the same order as create's parameters. Each has a
        // distinct type, so if the factory's constructor order changes, this call fails to compile
        // rather than silently swapping dependencies.
        return LeagueConfigurationsViewModelFactory(
            getStandardLeagueConfigurationsUseCase,
            getAvailableSortedPremiumLeagueConfigurationsUseCase,
            getUserPurchasedConsumablesUseCase,
            getPremiumLeagueUpgradesProductInfoUseCase,
            premiumLeaguesUtils,
            getLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
        )
    }
}
