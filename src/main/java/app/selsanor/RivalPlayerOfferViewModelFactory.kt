/*
 * Supplies MakeDirectOfferViewModel instances to a ViewModelProvider, holding the six use cases it
 * receives through constructor injection and handing them on whenever the provider asks for a
 * model.
 */
package app.selsanor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromAGarnoBexWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeDirectOfferUseCase

import javax.inject.Inject

class RivalPlayerOfferViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    private val getAPlayerFromAGarnoBexWithMarketDataUseCase: GetAPlayerFromAGarnoBexWithMarketDataUseCase,
    private val makeDirectOfferUseCase: MakeDirectOfferUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted: every call builds a new MakeDirectOfferViewModel and casts it
     * to the requested T unchecked. ViewModelProvider calls this only when its store has no model
     * under the key yet, so one instance is kept per owner.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MakeDirectOfferViewModel(
            getMyTeamFinanceUseCase,
            getPremiumFeatureStateUseCase,
            isLeagueAdminUserUseCase,
            getPlayerTeamByIdUseCase,
            getAPlayerFromAGarnoBexWithMarketDataUseCase,
            makeDirectOfferUseCase,
        ) as T
    }
}
