/*
 * Supplies the edit-buy-offer view model to a ViewModelProvider by passing six injected use cases
 * straight into its constructor.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.EditABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import javax.inject.Inject
import app.viewmodels.EditBuyOfferViewModel

/**
 * Extends NewInstanceFactory but overrides create, so the base class's reflective no-argument
 * construction is not used.
 */
class MarketViewModelFactory @Inject constructor(
    private val teamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val premiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val leagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val playerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    private val marketPlayerUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val editBuyOfferUseCase: EditABuyOfferUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted, and every request builds a new EditBuyOfferViewModel. Generics
     * are erased, so the cast to T is unchecked, and a request for another class fails only where
     * the result is used as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditBuyOfferViewModel(
            getMyTeamFinanceUseCase = teamFinanceUseCase,
            getPremiumFeatureStateUseCase = premiumFeatureStateUseCase,
            isLeagueAdminUserUseCase = leagueAdminUserUseCase,
            getPlayerTeamByIdUseCase = playerTeamByIdUseCase,
            marketPlayerUseCase = marketPlayerUseCase,
            editBuyOfferUseCase = editBuyOfferUseCase
        ) as T
    }
}
