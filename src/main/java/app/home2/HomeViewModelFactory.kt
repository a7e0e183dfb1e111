/*
 * Supplies a view model for the home2 screens by constructor injection. The twelve use cases
 * arrive through the @Inject constructor, are held in private fields, and are passed in the same
 * order into a MarketViewModel whenever create is called. HomeFactoryProvider builds this same
 * factory by hand from the same twelve use cases. Because the class extends
 * ViewModelProvider.NewInstanceFactory and overrides create, this constructor call replaces the
 * no-argument instantiation the base factory would perform.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import javax.inject.Inject

/**
 * The fields are kept only to be forwarded and are read nowhere else in this class. Adding a use
 * case means adding it here, in HomeFactoryProvider and in the MarketViewModel call below, in
 * matching order.
 */
class HomeViewModelFactory @Inject constructor(
        private val cancelABuyOfferUseCase: CancelABuyOfferUseCase,
        private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
        private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        private val isLeagueConfigurationActiveUseCase: IsLeagueConfigurationActiveUseCase,
        private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        private val getGarnoBexUseCase: GetGarnoBexUseCase,
        private val getATeamWithoutLeagueContextUseCase: GetATeamWithoutLeagueContextUseCase,
        private val getAGarnoBexSquadWithMarketDataUseCase: GetAGarnoBexSquadWithMarketDataUseCase,
        private val cancelALoanOfferUseCase: CancelALoanOfferUseCase,
        private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase,
        private val finalizeAnOngoingLoanUseCase: FinalizeAnOngoingLoanUseCase,
        private val isCurrentLeaguePrivateUseCase: IsCurrentLeaguePrivateUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not read: every call builds a fresh MarketViewModel and casts it unchecked to
     * T, and the suppression silences the compiler warning for that cast. ViewModelProvider calls
     * create only when its store has no instance for the key, so this still yields one view model
     * per store key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MarketViewModel(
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
        ) as T
    }
}
