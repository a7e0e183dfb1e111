/*
 * Exposes a function that builds a StandingsViewModelFactory from the same eight use cases its
 * constructor takes, passed in the same order.
 */
package app.fantastic.standings

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasScoredMoreThanNPointsLastWeekUseCase

class StandingsViewModelFactoryModule {

    /**
     * Each call returns a new factory that holds the caller's use case instances. The class has no
     * fields, so any instance of it gives the same result. Adding a use case to the factory means
     * adding it to this parameter list and to the constructor call below.
     */
    fun provideStandingsViewModelFactory(
        getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
        getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
        updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
    ): StandingsViewModelFactory =
        StandingsViewModelFactory(
            getFantasticStandingsUseCase,
            getTorneRoDefinitionsUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForRankingUseCase,
            getAppAdvertisingDataUseCase,
            getCurrentLeagueUseCase,
            checkIfUserHasScoredMoreThanNPointsLastWeekUseCase,
            updateUserHasScoredMoreThanNPointsLastWeekUseCase
        )
}
