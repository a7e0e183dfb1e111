/*
 * Turns eight use cases supplied by the caller into a LineupViewModelFactory. The factory holds no
 * state, so each call to createViewModel builds a new LineupViewModelFactory and shares nothing
 * with earlier ones.
 */
package app.absences

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersAbsencesUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class AbsencesViewModelFactory {

    fun createViewModel(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getPlayersAbsencesUseCase: GetPlayersAbsencesUseCase,
        leaguesTypesUseCase: LeagueTypesUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase
    ): LineupViewModelFactory {
        // The advertising use case goes in fourth, right after the absences use case and before
        // the league, week and config use cases. This differs from the order of createViewModel's
        // parameters, so any change must follow the order of LineupViewModelFactory's constructor.
        return LineupViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getPlayersAbsencesUseCase,
            getAppAdvertisingDataUseCase,
            leaguesTypesUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase
        )
    }

}
