/*
 * Stores the current week number against the current user and league through
 * LeagueWeekRepository.saveWeekNumber. The user, league and week Singles are zipped, and their
 * values are passed to the save call. The nested Single that call returns is flattened, so execute
 * emits its Int.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import pririro.LeagueWeekRepository
import app.user.repo.UserRepository
import weeks.WeekRepository
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateUserHasScoredMoreThanNPointsLastWeekUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val weekRepository: WeekRepository,
    private val userHasScoredMoreThanNPointsLastWeekRepository: LeagueWeekRepository
) {

    fun execute(): Single<Int> {
        val userIdSingle = userRepository.getCurrentUser()
        val currentLeagueSingle = getCurrentLeagueUseCase.execute()
        val currentWeekSingle = weekRepository.getCurrentWeek()

        // Zip waits for all three sources; an error from any of them ends the chain before
        // saveWeekNumber runs.
        return Single.zip(
            userIdSingle,
            currentLeagueSingle,
            currentWeekSingle
        ) { currentUser, currentLeague, currentWeek ->
            userHasScoredMoreThanNPointsLastWeekRepository.saveWeekNumber(
                currentUser.fantasyUserId,
                currentLeague.id,
                currentWeek.weekNumber
            )
        }.flatMap { singleWithUser -> singleWithUser }
    }
}
