/*
 * Creates UpgradeToPremiumSuggestViewModel instances for ViewModelProvider from five use cases
 * that injection supplies to the constructor. The use cases are kept as private fields. On each
 * create call they are handed to a new view model, three of them under shorter parameter names
 * such as allConfigurationsUseCase and isAdminUseCase.
 */
package app.braletra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.braletra.UpgradeToPremiumSuggestViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetAllPremiumLeagueConfigurationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.GetPremiumLeagueUpgradesProductInfoUseCase
import javax.inject.Inject

class UpgradeToPremiumSuggestViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getAllPremiumLeagueConfigurationsUseCase: GetAllPremiumLeagueConfigurationsUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPremiumLeagueUpgradesProductInfoUseCase: GetPremiumLeagueUpgradesProductInfoUseCase,
) : ViewModelProvider.NewInstanceFactory() {


    /**
     * create never looks at modelClass and always builds UpgradeToPremiumSuggestViewModel. Type
     * erasure leaves the cast to T unchecked here, so the factory must only be asked for that
     * class.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UpgradeToPremiumSuggestViewModel(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase,
            allConfigurationsUseCase = getAllPremiumLeagueConfigurationsUseCase,
            isAdminUseCase = isLeagueAdminUserUseCase,
            productInfoUseCase = getPremiumLeagueUpgradesProductInfoUseCase,
        ) as T
    }
}
