/*
 * Builds the market offers view model from ten injected use cases. The dependency-injection
 * container constructs the factory and holds the use cases as fields. When a view model is
 * requested, `create` hands those same instances to a new `MarketOffersViewModel`, so every view
 * model this factory makes shares them.
 */
package app.market3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelBidUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersWhoUserHasMadeABuyOfferForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersWhoUserHasMadeALoanOfferForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase

import javax.inject.Inject

class MarketViewModelFactory @Inject constructor(
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getPlayersWhoUserHasMadeABuyOfferForUseCase: GetPlayersWhoUserHasMadeABuyOfferForUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val cancelBidUseCase: CancelBidUseCase,
    private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
    private val getPlayersWhoUserHasMadeALoanOfferForUseCase: GetPlayersWhoUserHasMadeALoanOfferForUseCase,
    private val invalidateMarketUseCase: InvalidateMarketUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * `modelClass` is never read: any requested class produces a `MarketOffersViewModel`. Each
     * call builds a fresh instance, since this method keeps no cache.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are passed by position, so their order must match the parameter order of
        // `MarketOffersViewModel`'s constructor. Two swapped parameters of the same type would
        // still compile.
        val viewModel = MarketOffersViewModel(
            getAppAdvertisingDataUseCase,
            getPlayersWhoUserHasMadeABuyOfferForUseCase,
            isLeagueConfigurationActiveUseCase,
            cancelBidUseCase,
            cancelABuyOfferUseCase,
            getCurrentLeagueUseCase,
            cancelALoanOfferUseCase,
            getPlayersWhoUserHasMadeALoanOfferForUseCase,
            invalidateMarketUseCase,
            getPremiumFeatureStateUseCase
        )
        // Generic erasure makes this cast unchecked at runtime. If a caller asked for another
        // class, the `ClassCastException` surfaces later, where the result is used as that class.
        return viewModel as T
    }
}
