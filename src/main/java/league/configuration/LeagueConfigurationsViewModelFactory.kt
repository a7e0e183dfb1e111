/*
 * Supplies LeagueConfigurationViewModel to ViewModelProvider with its use cases and
 * PremiumLeaguesUtils, all injected through the constructor. create passes the six dependencies
 * straight to the view model's constructor, in the same order.
 */
package league.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialogs.PremiumLeaguesUtils
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableSortedPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetUserPurchasedConsumablesUseCase
import javax.inject.Inject

class LeagueConfigurationsViewModelFactory @Inject constructor(
    private val standardConfigurationsUseCase: GetStandardLeagueConfigurationsUseCase,
    private val availableSortedPremiumConfigurationsUseCase: GetAvailableSortedPremiumLeagueConfigurationsUseCase,
    private val purchasedConsumablesUseCase: GetUserPurchasedConsumablesUseCase,
    private val premiumUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
    private val premiumLeaguesUtils: PremiumLeaguesUtils,
    private val cannotBeChangedConfigurationsUseCase: GetLeagueConfigurationsThatCannotBeChangedOnceActivatedUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read: each call builds a new LeagueConfigurationViewModel and casts it
     * to T without a check. A request for any other class type-checks here, and the mismatch only
     * appears where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeagueConfigurationViewModel(
            standardConfigurationsUseCase,
            availableSortedPremiumConfigurationsUseCase,
            purchasedConsumablesUseCase,
            premiumUpgradesProductInfoUseCase,
            premiumLeaguesUtils,
            cannotBeChangedConfigurationsUseCase
        ) as T
    }
}
