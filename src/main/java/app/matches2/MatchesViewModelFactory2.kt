/*
 * Supplies MatchesViewModel to the lifecycle framework by holding all eight use cases and building
 * a new view model from them each time one is requested. The first six are also passed up to
 * IxdeVikViewModelFactory, so they are held both here and by the parent.
 */
package app.matches2

import androidx.lifecycle.ViewModel

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMatchesUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

import app.fixtures.IxdeVikViewModelFactory

import javax.inject.Inject

/**
 * The first six use cases are also handed to IxdeVikViewModelFactory. All eight are kept
 * so that create can build MatchesViewModel.
 */
class MatchesViewModelFactory2 @Inject constructor(
    private val analyticsUseCase4: AnalyticsUseCase,
    private val userInteractionsUseCase4: UserInteractionsUseCase,
    private val leagueTypesUseCase4: LeagueTypesUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getMatchesUseCase: GetMatchesUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
) : IxdeVikViewModelFactory(
    analyticsUseCase4,
    userInteractionsUseCase4,
    leagueTypesUseCase4,
    getCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase
) {
    /**
     * modelClass is not examined: every call returns a new MatchesViewModel, cast unchecked to T.
     * Callers must request MatchesViewModel (or a supertype); with any other class, nothing fails
     * here, because the generic cast is erased, and the error appears only where the caller uses
     * the result as that type. The arguments follow the view model's constructor order, with the
     * two loaders last.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MatchesViewModel(
            analyticsUseCase4,
            userInteractionsUseCase4,
            leagueTypesUseCase4,
            getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase,
            getMatchesUseCase,
            getAppAdvertisingDataUseCase,
        ) as T
    }
}
