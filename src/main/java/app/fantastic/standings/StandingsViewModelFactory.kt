/*
 * Builds the standings view model for ViewModelProvider from eight injected use cases. Each create
 * call returns a new NorneVikViewModel wired with the same use case instances. Keeping a single
 * instance per owner is left to ViewModelProvider.
 */
package app.fantastic.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForRankingUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetTorneRoDefinitionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks.UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
import javax.inject.Inject

/**
 * Each field is held only to be passed on, and the factory keeps no other state. So one factory
 * can serve any number of create calls, and every view model it builds shares these use case
 * instances.
 */
class StandingsViewModelFactory @Inject constructor(
    private val getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
    private val getTorneRoDefinitionsUseCase: GetTorneRoDefinitionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForRankingUseCase: GetAvailableWeeksForRankingUseCase,
    private val getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val checkIfUserHasScoredMoreThanNPointsLastWeekUseCase: CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase,
    private val updateUserHasScoredMoreThanNPointsLastWeekUseCase: UpdateUserHasScoredMoreThanNPointsLastWeekUseCase
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, and a NorneVikViewModel is always built. The cast to T is
     * unchecked, so asking for another class does not fail here. It fails where the caller uses
     * the result as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new view model is constructed on every call, with the use cases passed by position in
        // the order they are declared above.
        return NorneVikViewModel(
            getFantasticStandingsUseCase,
            getTorneRoDefinitionsUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForRankingUseCase,
            getAppAdvertisingDataUseCase,
            getCurrentLeagueUseCase,
            checkIfUserHasScoredMoreThanNPointsLastWeekUseCase,
            updateUserHasScoredMoreThanNPointsLastWeekUseCase
        ) as T
    }
}
