/*
 * A view model factory, filled in by injection, that hands out AbsencesViewModel instances while
 * passing six of its eight use cases up to IxdeVikViewModelFactory.
 */
package app.absences

import androidx.lifecycle.ViewModel
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersAbsencesUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

/**
 * The analytics and user-interaction use cases go both to the parent constructor and into each
 * created view model. The last four parameters are not kept as properties and reach only the
 * parent.
 */
class LineupViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getPlayersAbsencesUseCase: GetPlayersAbsencesUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getCurrentWeekUseCase: GetCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase
) : IxdeVikViewModelFactory(
    analyticsUseCase,
    userInteractionsUseCase,
    leagueTypesUseCase,
    getCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase
) {
    /**
     * Ignores modelClass and builds a new AbsencesViewModel on every call, so any requested class
     * gets that type back through an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AbsencesViewModel(
        analyticsUseCase,
        userInteractionsUseCase,
        getPlayersAbsencesUseCase,
        getAppAdvertisingDataUseCase
    ) as T
}
