/*
 * Supplies FantasticPlayerDetailViewModel instances to the androidx ViewModelProvider. The
 * injector fills the constructor with fourteen use cases, and create passes them unchanged and in
 * one fixed order to a new view model on each call. Keeping that view model across configuration
 * changes is the job of the ViewModelProvider that calls this factory, not of the factory itself.
 */
package app.viewmodel.fantasticdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.fantastic_player_detail.activity.FantasticPlayerDetailViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayerFantasticBelnoVioTypeUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.AddFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.BuyFantasticPlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetAFantasticTorreMexUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetInfoHtmlModalUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetMyFantasticLineupDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.RemoveFantasticFavoritePlayerUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.SellFantasticPlayerUseCase
import javax.inject.Inject

/**
 * Each private val is held for the factory's lifetime and shared by reference with every view
 * model it creates. Any state inside a use case is therefore seen by all of those view models.
 */
class FantasticPlayerDetailViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val addFantasticFavoritePlayerUseCase: AddFantasticFavoritePlayerUseCase,
    private val removeFantasticFavoritePlayerUseCase: RemoveFantasticFavoritePlayerUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAFantasticTorreMexUseCase: GetAFantasticTorreMexUseCase,
    private val getPlayerFantasticBelnoVioTypeUseCase: GetPlayerFantasticBelnoVioTypeUseCase,
    private val getAvailableWeeksUseCase: GetAvailableWeeksUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val buyFantasticPlayerUseCase: BuyFantasticPlayerUseCase,
    private val sellFantasticPlayerUseCase: SellFantasticPlayerUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMyFantasticLineupDataUseCase: GetMyFantasticLineupDataUseCase,
    private val getInfoHtmlModalUseCase: GetInfoHtmlModalUseCase
): ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted: whatever class is requested, a FantasticPlayerDetailViewModel
     * is built. The unchecked cast to T defers any mismatch to the caller, where it shows up as a
     * ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fourteen arguments are positional. Because each has its own type, swapping two of
        // them fails to compile rather than wiring the wrong use case into a slot.
        return FantasticPlayerDetailViewModel(
            analyticsUseCase, userInteractionsUseCase, addFantasticFavoritePlayerUseCase,
            removeFantasticFavoritePlayerUseCase, getCurrentWeekUseCase,
            getAFantasticTorreMexUseCase, getPlayerFantasticBelnoVioTypeUseCase,
            getAvailableWeeksUseCase, getAppAdvertisingDataUseCase,
            buyFantasticPlayerUseCase, sellFantasticPlayerUseCase, isAppConfigEnabledUseCase,
            getMyFantasticLineupDataUseCase, getInfoHtmlModalUseCase
            ) as T
    }
}
