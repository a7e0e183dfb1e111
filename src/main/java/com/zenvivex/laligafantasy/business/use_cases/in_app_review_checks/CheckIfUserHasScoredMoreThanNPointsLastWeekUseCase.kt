/*
 * Decides whether the user scored more than a threshold in the week before the current one and has
 * not yet been checked for the current week. execute reads the current week and, only when it is
 * not live, zips three values: the week number stored for the user and league, a threshold from
 * the league-week repository, and last week's score. That score comes from
 * getLastPlayedWeekNumber, then from fantasy or fantastic standings depending on the league type.
 * Any error in the chain resolves to false.
 */
package com.zenvivex.laligafantasy.business.use_cases.in_app_review_checks

import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import weeks.WeekRepository
import io.reactivex.Single
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.use_cases.GetActiveWeeksUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueStandingsByWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticStandingsUseCase
import pririro.LeagueWeekRepository
import javax.inject.Inject

class CheckIfUserHasScoredMoreThanNPointsLastWeekUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase,
    private val weekRepository: WeekRepository,
    private val userHasScoredMoreThanNPointsLastWeekRepository: LeagueWeekRepository,
    private val getActiveWeeksUseCase: GetActiveWeeksUseCase,
    private val getFantasticStandingsUseCase: GetFantasticStandingsUseCase,
    private val getCurrentLeagueStandingsByWeekUseCase: GetCurrentLeagueStandingsByWeekUseCase,
) {

    companion object {
        /**
         * Score used when no ranking, no points value or no previous played week is found.
         */
        private const val DEFAULT_SCORE = 0
    }

    /**
     * Example: active weeks [3, 5] and current week 8 give [3, 5, 8], because the set keeps
     * insertion order and drops a current week that is already present. With no active weeks and
     * current week 4 the result is [1, 2, 3, 4].
     */
    private fun getAvailablePlayedWeeksNumbers(): Single<List<Int>> {
        val currentWeekSingle = weekRepository.getCurrentWeek()
            .subscribeOn(SchedulerProvider.io())
        val fantasticAvailableWeeksSingle = getActiveWeeksUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
        // Both sources subscribe on the io scheduler, so zip emits once the slower one finishes.
        return Single.zip(
            currentWeekSingle,
            fantasticAvailableWeeksSingle
        ) { currentWeek: Week, activeWeeksFromAppConfig: List<Int> ->
            if (activeWeeksFromAppConfig.isNotEmpty()) {
                activeWeeksFromAppConfig.toMutableSet()
                    .apply {
                        add(currentWeek.weekNumber)
                    }
                    .toList()
            } else {
                val finalList = mutableListOf<Int>()
                (1..currentWeek.weekNumber).forEach {
                    finalList.add(it)
                }
                finalList
            }
        }
    }

    /**
     * The first component of the standings result is the user's own ranking, and null points count
     * as 0.
     */
    internal fun getFantasticScoreForWeek(weekNumber: Int): Single<Int> {
        return getFantasticStandingsUseCase.getMySurroundingRankingAndMineByFixture(weekNumber)
            .map { rankingByFixtureToResponse ->
                val mine = rankingByFixtureToResponse.first
                mine.points ?: DEFAULT_SCORE
            }
    }

    /**
     * Picks the ranking whose team id equals the current league's teamId. No match, a null team or
     * null points all yield 0.
     */
    internal fun getFantasyScoreForWeek(weekNumber: Int): Single<Int> {
        val currentLeagueSingle = getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
        val fantasyStandingsForWeekSingle = getCurrentLeagueStandingsByWeekUseCase.execute(weekNumber)
            .subscribeOn(SchedulerProvider.io())
        return Single.zip(
            currentLeagueSingle,
            fantasyStandingsForWeekSingle
        ) { currentLeague: League, fantasyStandingsForWeek: List<FantasyRanking> ->
            fantasyStandingsForWeek.firstOrNull { it.team?.id == currentLeague.teamId }
                ?.points ?: DEFAULT_SCORE
        }
    }

    /**
     * The repository call returns a Single itself, so zip yields a nested Single that flatMap
     * unwraps.
     */
    private fun getLastCheckedWeekNumber(): Single<Int> {
        val currentUserSingle = userRepository.getCurrentUser()
        val currentLeagueIdSingle = getCurrentLeagueIdUseCase.execute()
        return Single.zip(
            currentUserSingle,
            currentLeagueIdSingle
        ) { user: User, currentLeagueId: String ->
            val fantasyUserId = user.fantasyUserId
            userHasScoredMoreThanNPointsLastWeekRepository.getWeekNumber(fantasyUserId, currentLeagueId)
        }.flatMap { it }
    }

    /**
     * Example: [3, 5, 8] with current week 8 gives the windows [3, 5] → -1 and [5, 8] → 5, so the
     * result is 5. A one-element list has no windows and gives -1, and non-positive entries are
     * skipped.
     */
    private fun getLastPlayedWeekNumber(currentWeekNumber: Int): Single<Int> {
        return getAvailablePlayedWeeksNumbers()
            .map { availableWeeks ->
                // The week right before the current one in the list of available weeks, or -1
                availableWeeks
                    .windowed(
                        2,
                        1,
                        partialWindows = false
                    ) { subWeeks ->
                        if (subWeeks[1] != currentWeekNumber) {
                            -1
                        } else {
                            subWeeks[0]
                        }
                    }
                    .firstOrNull { it > 0 } ?: -1
            }
    }

    /**
     * A FantasyLeague is scored from fantasy standings and any other league from fantastic
     * standings. A non-positive last played week short-circuits to 0. The zip yields a Single of a
     * Single, which is flattened at the end.
     */
    private fun getLastWeekUserScore(): Single<Int> {
        val currentLeagueSingle = getCurrentLeagueUseCase.execute()
        val currentWeekSingle = weekRepository.getCurrentWeek()
        return Single.zip(
            currentLeagueSingle,
            currentWeekSingle
        ) { league: League, currentWeek: Week ->
            getLastPlayedWeekNumber(currentWeek.weekNumber)
                .flatMap { lastPlayedWeek: Int ->
                    if (lastPlayedWeek > 0) {
                        when(league) {
                            is FantasyLeague -> {
                                getFantasyScoreForWeek(lastPlayedWeek)
                            }
                            else -> {
                                getFantasticScoreForWeek(lastPlayedWeek)
                            }
                        }
                    } else {
                        Single.just(DEFAULT_SCORE)
                    }
                }
        }.flatMap { it }
    }

    /**
     * Example: current week 8, last checked week 7, a getMaxWeekNumber value of 50 and a score of
     * 62 give true. A score of exactly 50 gives false because the comparison is strict.
     */
    fun execute(): Single<Boolean> {
        return weekRepository.getCurrentWeek()
            .flatMap { currentWeek: Week ->
                if (!currentWeek.isLive) {
                    // All three values are compared only after each has emitted. A failure in any
                    // of them reaches onErrorReturnItem and becomes false.
                    return@flatMap Single.zip(
                        getLastCheckedWeekNumber(),
                        userHasScoredMoreThanNPointsLastWeekRepository.getMaxWeekNumber()
                            .subscribeOn(SchedulerProvider.io()),
                        getLastWeekUserScore()
                    ) { lastCheckedWeek: Int, minScoreNeededForCheck: Int, lastWeekUserScore: Int ->
                        (lastCheckedWeek != currentWeek.weekNumber
                                && lastWeekUserScore > minScoreNeededForCheck)
                    }
                } else {
                    return@flatMap Single.just(false)
                }
            }
            .onErrorReturnItem(false)
    }
}
