/*
 * Creates `MarketViewModelFactory` instances by hand, for code that holds the ten use cases but
 * does not get the factory from the injector. No state is kept between calls. Each call forwards
 * its arguments unchanged and returns a new factory.
 */
package app.market3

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

/**
 * The class has no fields or constructor parameters. Any instance works the same way, so callers
 * can create one wherever it is needed.
 */
class MarketViewModelFactoryProvider {
    /**
     * The parameters mirror the factory's constructor one for one. Adding a use case to the view
     * model means adding it here, to the factory, and to the positional call inside the factory's
     * `create`.
     */
    fun createFactory(
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getPlayersWhoUserHasMadeABuyOfferForUseCase: GetPlayersWhoUserHasMadeABuyOfferForUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        cancelBidUseCase: CancelBidUseCase,
        cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        getPlayersWhoUserHasMadeALoanOfferForUseCase: GetPlayersWhoUserHasMadeALoanOfferForUseCase,
        invalidateMarketUseCase: InvalidateMarketUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
    ): MarketViewModelFactory {
        // The arguments are passed by name, so this call stays correct even if the factory's
        // constructor parameters are reordered. A renamed parameter breaks compilation instead of
        // silently miswiring.
        return MarketViewModelFactory(
            getAppAdvertisingDataUseCase = getAppAdvertisingDataUseCase,
            getPlayersWhoUserHasMadeABuyOfferForUseCase = getPlayersWhoUserHasMadeABuyOfferForUseCase,
            isLeagueConfigurationActiveUseCase = isLeagueConfigurationActiveUseCase,
            cancelBidUseCase = cancelBidUseCase,
            cancelABuyOfferUseCase = cancelABuyOfferUseCase,
            getCurrentLeagueUseCase = getCurrentLeagueUseCase,
            cancelALoanOfferUseCase = cancelALoanOfferUseCase,
            getPlayersWhoUserHasMadeALoanOfferForUseCase = getPlayersWhoUserHasMadeALoanOfferForUseCase,
            invalidateMarketUseCase = invalidateMarketUseCase,
            getPremiumFeatureStateUseCase = getPremiumFeatureStateUseCase
        )
    }
}
