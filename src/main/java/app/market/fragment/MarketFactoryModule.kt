/*
 * Creates a MarketViewModelFactory from seven use cases passed in by the caller, covering
 * advertising data, league configuration, the market player list, removal, immediate sale, market
 * invalidation and premium feature state. The module keeps no state. Each call returns a new
 * factory holding exactly the arguments given. This gives a way to build the factory through an
 * ordinary function call as well as through its @Inject constructor.
 */
package app.market.fragment

import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase

class MarketFactoryModule {
    fun newMarketViewModelFactory(
            getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
            isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
            getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase: GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase,
            removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
            immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
            invalidateMarketUseCase: InvalidateMarketUseCase,
            getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
    ): MarketViewModelFactory {
        // Arguments go through in the constructor's parameter order. Every parameter has a
        // distinct type, so passing them in the wrong order will not compile.
        return MarketViewModelFactory(
                getAppAdvertisingDataUseCase,
                isLeagueConfigurationActiveUseCase,
                getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase,
                removeAPlayerFromSaleUseCase,
                immediateSellPlayerUseCase,
                invalidateMarketUseCase,
                getPremiumFeatureStateUseCase
        )
    }
}
