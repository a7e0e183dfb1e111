/*
 * Builds a SquadViewModelFactory from use cases passed in by hand instead of through the injected
 * constructor. The builder has no fields, so one instance can be reused and calls to build do not
 * affect each other.
 */
package app.squad

import com.zenvivex.laligafantasy.business.use_cases.FinalizeAnOngoingLoanUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetLoansDurationInFixturesIfAvailableUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamSquadWithMarketDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.ImmediateSellPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsCurrentLeaguePrivateUseCase
import com.zenvivex.laligafantasy.business.use_cases.IsLeagueConfigurationActiveUseCase
import com.zenvivex.laligafantasy.business.use_cases.RemoveAPlayerFromSaleUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class SquadViewModelFactoryBuilder {
    /**
     * Takes the same eleven use cases as the factory constructor, in the same order, and returns a
     * new factory on every call; nothing is cached, so two calls with the same arguments give two
     * distinct factories.
     */
    fun build(
        removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
        getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase,
        immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
        finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
        getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
        getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
    ): SquadViewModelFactory {
        // Arguments are passed positionally; because each parameter has its own type, a reordering
        // here would be a compile error rather than a silent mix-up. The returned factory keeps
        // these references and hands them to each MarketViewModel it creates.
        return SquadViewModelFactory(
            removeAPlayerFromSaleUseCase,
            getAvailableWeeksUseCase,
            getAppAdvertisingDataUseCase,
            isLeagueConfigurationActiveUseCase,
            isAppConfigEnabledUseCase,
            getMyTeamSquadWithMarketDataUseCase,
            immediateSellPlayerUseCase,
            finalizeAnOngoingLoanUseCase,
            getLoansDurationInFixturesIfAvailableUseCase,
            getPremiumFeatureStateUseCase,
            isCurrentLeaguePrivateUseCase
        )
    }
}
