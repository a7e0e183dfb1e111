/*
 * Builds the buy-offer view model from use cases supplied through constructor injection. The
 * factory holds the six use cases and passes the same instances to every view model it creates, so
 * those instances are shared across creations.
 */
package app.market.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAPlayerFromMarketWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamFinanceUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerTeamByIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueAdminUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.MakeABuyOfferUseCase
import javax.inject.Inject

class MarketViewModelFactory @Inject constructor(
    private val getMyTeamFinanceUseCase: GetMyTeamFinanceUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isLeagueAdminUserUseCase: IsLeagueAdminUserUseCase,
    private val getPlayerTeamByIdUseCase: GetPlayerTeamByIdUseCase,
    private val getAPlayerFromMarketWithMarketDataUseCase: GetAPlayerFromMarketWithMarketDataUseCase,
    private val makeABuyOfferUseCase: MakeABuyOfferUseCase
) : ViewModelProvider.NewInstanceFactory()  {
    /**
     * Ignores modelClass and always returns a new MakeABuyOfferViewModel, passing the use cases in
     * constructor order. Because the cast is unchecked, the caller must request that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MakeABuyOfferViewModel(
            getMyTeamFinanceUseCase,
            getPremiumFeatureStateUseCase,
            isLeagueAdminUserUseCase,
            getPlayerTeamByIdUseCase,
            getAPlayerFromMarketWithMarketDataUseCase,
            makeABuyOfferUseCase
        ) as T
    }
}
