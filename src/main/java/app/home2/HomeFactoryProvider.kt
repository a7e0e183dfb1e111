/*
 * Builds a HomeViewModelFactory from twelve use cases, forwarding each argument unchanged and in
 * the same order to the factory's constructor, which later passes them into the view model it
 * creates. The provider holds no state of its own.
 */
package app.home2

import com.zenvivex.laligafantasy.business.use_cases.CancelABuyOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.CancelALoanOfferUseCase
import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAGarnoBexSquadWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetATeamWithoutLeagueContextUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetGarnoBexUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class HomeFactoryProvider {
    /**
     * A new factory is returned on every call, so repeated calls with the same use cases yield
     * separate but equivalent factories. Adding or removing a use case means changing this
     * parameter list, the call below and HomeViewModelFactory's constructor together.
     */
    fun createHomeFactory(
        cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getGarnoBexUseCase: GetGarnoBexUseCase,
        getATeamWithoutLeagueContextUseCase: GetATeamWithoutLeagueContextUseCase,
        getAGarnoBexSquadWithMarketDataUseCase: GetAGarnoBexSquadWithMarketDataUseCase,
        cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
        isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
    ): HomeViewModelFactory {
        // Arguments are positional, but all twelve parameter types differ. Passing them in the
        // wrong order therefore fails to compile rather than silently handing one use case to the
        // slot of another.
        return HomeViewModelFactory(
            cancelABuyOfferUseCase,
            getAvailableWeeksUseCase,
            getAppAdvertisingDataUseCase,
            isLeagueConfigurationActiveUseCase,
            isAppConfigEnabledUseCase,
            getGarnoBexUseCase,
            getATeamWithoutLeagueContextUseCase,
            getAGarnoBexSquadWithMarketDataUseCase,
            cancelALoanOfferUseCase,
            getPremiumFeatureStateUseCase,
            finalizeAnOngoingLoanUseCase,
            isCurrentLeaguePrivateUseCase
        )
    }
}
