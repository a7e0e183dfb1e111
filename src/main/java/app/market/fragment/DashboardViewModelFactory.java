package app.market.fragment;

import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase;
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase;
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;

import yo.c_2;
import yo.e_2;

public final class DashboardViewModelFactory
        implements c_2<MarketViewModelFactory> {
    /**
     * Forwards all seven use cases unchanged, and in the same order, to newMarketViewModelFactory
     * on the module instance. The module decides how the factory is built, and its result goes
     * through e_2.e before return.
     */
    public static MarketViewModelFactory provideDashboardViewModel(final MarketFactoryModule instance, final GetAppAdvertisingDataUseCase getAppAdvertisingDataUseCase, final IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase, final GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase, final RemoveAPlayerFromSaleUseCase removeAPlayerFromSaleUseCase, final ImmediateSellPlayerUseCase immediateSellPlayerUseCase, final InvalidateMarketUseCase invalidateMarketUseCase, final GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
        return e_2.e(instance.newMarketViewModelFactory(getAppAdvertisingDataUseCase, isLeagueConfigurationActiveUseCase, getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase, removeAPlayerFromSaleUseCase, immediateSellPlayerUseCase, invalidateMarketUseCase, getPremiumFeatureStateUseCase));
    }
}
