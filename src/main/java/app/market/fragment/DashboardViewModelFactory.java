/*
 * Supplies a MarketViewModelFactory to the injection graph through one static provider method that
 * leaves all construction to a MarketFactoryModule. The caller must pass a non-null module,
 * because the method calls it directly and a null module throws NullPointerException; the use
 * cases themselves are not inspected or checked here, only handed on.
 */
package app.market.fragment;

import com.zenvivex.laligafantasy.business.use_cases.GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase;
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase;
import com.zenvivex.laligafantasy.business.use_cases.InvalidateMarketUseCase;
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase;
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;

import dagger.internal.Preconditions;

public final class DashboardViewModelFactory {
    /**
     * Forwards all seven use cases unchanged, and in the same order, to newMarketViewModelFactory
     * on the module instance. The module decides how the factory is built, and its result goes
     * through Preconditions.checkNotNullFromProvides before return.
     */
    public static MarketViewModelFactory provideDashboardViewModel(final MarketFactoryModule instance, final GetAppAdvertisingDataUseCase getAppAdvertisingDataUseCase, final IsLeagueConfigurationActiveUseCase isLeagueConfigurationActiveUseCase, final GetPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase, final RemoveAPlayerFromSaleUseCase removeAPlayerFromSaleUseCase, final ImmediateSellPlayerUseCase immediateSellPlayerUseCase, final InvalidateMarketUseCase invalidateMarketUseCase, final GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module
        // returns null, so a missing factory fails here, at provision time, instead of later when
        // PlayerMarketFragment first reads the viewModelFactory field that
        // DashboardFragmentInjector.injectViewModelFactory fills.
        return Preconditions.checkNotNullFromProvides(instance.newMarketViewModelFactory(getAppAdvertisingDataUseCase, isLeagueConfigurationActiveUseCase, getPlayersOnMarketAndForWhomAnOfferWasMadeForUseCase, removeAPlayerFromSaleUseCase, immediateSellPlayerUseCase, invalidateMarketUseCase, getPremiumFeatureStateUseCase));
    }
}
