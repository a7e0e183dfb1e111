/*
 * Packs ten use cases into a new RankingViewModelFactory, which later builds HomeViewModel. The
 * provider keeps no state, so each createFactory call returns a separate factory holding exactly
 * the instances it was given. The parameters follow the factory's constructor order one for one.
 * Because all ten types differ, a swapped argument fails to compile rather than reaching the view
 * model.
 */
package app.fantasy.home

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueStandingsByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueTotalStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetMyTeamUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasScoredMoreThanNPointsLastWeekUseCase

/**
 * Builds the factory that creates [HomeViewModel].
 */
class RankingFactoryProvider {
    
    /**
     * Callers supply every dependency here and nothing is injected into the provider itself, so it
     * can be built with its no-argument constructor.
     */
    fun createFactory(
        getCurrentWeekUseCase: GetCurrentWeekUseCase,
        getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
        getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
        getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
        checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
        updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase,
        getMyTeamUseCase: GetMyTeamUseCase,
        getCurrentLeagueTotalStandingsUseCase: GetCurrentLeagueTotalStandingsUseCase,
        getCurrentLeagueStandingsByWeekUseCase: GetCurrentLeagueStandingsByWeekUseCase
    ): RankingViewModelFactory {
        // Arguments are passed by position, so adding a use case means changing this call, the
        // factory constructor and the HomeViewModel call inside the factory together.
        return RankingViewModelFactory(
            getCurrentWeekUseCase,
            getAvailableWeeksForRankingUseCase,
            getAppAdvertisingDataUseCase,
            getCurrentLeagueUseCase,
            isAppConfigEnabledUseCase,
            checkIfUserHasScoredMoreThanNPointsLastWeekUseCase,
            updateUserHasScoredMoreThanNPointsLastWeekUseCase,
            getMyTeamUseCase,
            getCurrentLeagueTotalStandingsUseCase,
            getCurrentLeagueStandingsByWeekUseCase
        )
    }
}
