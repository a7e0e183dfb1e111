/*
 * Supplies a ViewModelProvider factory that always produces a MarketViewModel, whatever class is
 * requested. The eleven use cases arrive once through the injected constructor and are held as
 * fields. Each create call passes those same references on, so every view model built by one
 * factory shares them.
 */
package app.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

import javax.inject.Inject

/**
 * Holds every dependency MarketViewModel needs and no other state, so one factory can serve any
 * number of create calls.
 */
class SquadViewModelFactory @Inject constructor(
    private val removeAPlayerFromSaleUseCase: RemoveAPlayerFromSaleUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyTeamSquadWithMarketDataUseCase: GetMyTeamSquadWithMarketDataUseCase,
    private val immediateSellPlayerUseCase: ImmediateSellPlayerUseCase,
    private val finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
    private val getLoansDurationInFixturesIfAvailableUseCase: GetLoansDurationInFixturesIfAvailableUseCase,
    private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
    private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * T is erased at runtime, so the cast cannot be checked here and the warning is silenced; a
     * caller asking for a class MarketViewModel does not extend gets a ClassCastException only
     * where it uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so this factory yields only MarketViewModel. Arguments are
        // positional and follow the MarketViewModel constructor order; since all eleven types
        // differ, a swap fails to compile.
        return MarketViewModel(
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
        ) as T
    }
}
