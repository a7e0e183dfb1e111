/*
 * Provides PlayerMarketViewModel instances to the lifecycle library's ViewModelProvider. It holds
 * the seven use cases injected through its constructor, which can also be called directly from
 * MarketFactoryModule, and passes them into every view model it creates. It keeps no state of its
 * own between calls.
 */
package app.market.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import javax.inject.Inject

class MarketViewModelFactory  @Inject constructor(
        private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        private val getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase,
        private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
        private val immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
        private val invalidateMarketUseCase: InvalidateMarketUseCase,
        private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted. Each call builds a new PlayerMarketViewModel from the
        // stored use cases, passed in the same order as they were injected, and the unchecked cast
        // only tells the compiler that this matches T.
        return PlayerMarketViewModel(getAppAdvertisingDataUseCase, isLeagueConfigurationActiveUseCase, getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase, removeAPlayerFromSaleUseCase, immediateSellPlayerUseCase, invalidateMarketUseCase, getPremiumFeatureStateUseCase) as T
    }
}
