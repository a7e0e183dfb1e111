/*
 * Receives ten ranking-related use cases through its @Inject constructor and hands them, in the
 * same order, to every HomeViewModel it creates. ViewModelProvider calls create only when its
 * store has no cached view model for the requested key. If it is asked more than once, every view
 * model this factory makes shares the same use-case instances.
 */
package app.fantasy.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

import javax.inject.Inject

/**
 * Factory that creates [HomeViewModel] with the ranking use cases.
 */
class RankingViewModelFactory @Inject constructor(

    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val getCurrentLeagueTotalStandingsUseCase: GetCurrentLeagueTotalStandingsUseCase,
    private val getCurrentLeagueStandingsByWeekUseCase: GetCurrentLeagueStandingsByWeekUseCase

) : ViewModelProvider.NewInstanceFactory() {
    
    /**
     * modelClass is never read, so a HomeViewModel comes back for any requested class. Use this
     * factory only with providers asking for HomeViewModel or one of its supertypes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked under type erasure and makes no runtime check inside create.
        // The constructor call passes the ten fields in declaration order, which must match
        // HomeViewModel's parameter positions.
        return HomeViewModel(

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
        ) as T

    }
}
