/*
 * Supplies an AndroidX ViewModelProvider with the home screen's view model. It receives eleven use
 * cases through its injected constructor and keeps them as private fields. It hands them unchanged
 * to a new FantasticMarketViewModel whenever the provider asks it to create one. Every view model
 * this factory creates therefore shares the same use case instances.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvivex.laligafantasy.business.use_cases.GetClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetTutorialsUseCase
import com.zenvivex.laligafantasy.business.use_cases.SaveShownInterstitialAdUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersByClubsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAllFantasticPlayerMastersUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SaveInAppNotificationShownUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ShouldShowNegativeBalanceNotificationUseCase

import javax.inject.Inject

/**
 * Marked with javax.inject so an injection container can build it. HomeFactoryProvider builds it
 * by hand with the same arguments in the same order.
 */
class HomeViewModelFactory @Inject constructor(
    private val saveInAppNotificationShownUseCase: SaveInAppNotificationShownUseCase,
    private val getAllFantasticPlayerMastersUseCase: GetAllFantasticPlayerMastersUseCase,
    private val getClubsUseCase: GetClubsUseCase,
    private val getTutorialsUseCase: GetTutorialsUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val saveShownInterstitialAdUseCase: SaveShownInterstitialAdUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val shouldShowNegativeBalanceNotificationUseCase: ShouldShowNegativeBalanceNotificationUseCase,
    private val getAllFantasticPlayerMastersByClubsUseCase: GetAllFantasticPlayerMastersByClubsUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The provider calls this only when its store holds no view model for the requested key, so an
     * instance kept across a configuration change does not come through here again. The result is
     * a FantasticMarketViewModel whatever modelClass is.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // T is erased at runtime, so this cast never throws inside the method. A caller that asked
        // for an unrelated class would get a ClassCastException where it uses the result.
        @Suppress("UNCHECKED_CAST")
        return FantasticMarketViewModel(
            saveInAppNotificationShownUseCase,
            getAllFantasticPlayerMastersUseCase,
            getClubsUseCase,
            getTutorialsUseCase,
            getAppAdvertisingDataUseCase,
            saveShownInterstitialAdUseCase,
            getCurrentLeagueUseCase,
            isAppConfigEnabledUseCase,
            shouldShowNegativeBalanceNotificationUseCase,
            getAllFantasticPlayerMastersByClubsUseCase,
            getMyFantasticLineupDataUseCase

        ) as T
    }
}
