/*
 * Decides whether to show the captain-selector call to action. It fetches the user's lineup, the
 * current week and the stored last-shown timestamp in parallel on the io scheduler. It returns
 * true only when that timestamp is earlier than the week's end and the lineup lacks a lined-up
 * captain. Any failing source fails the whole Single.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.lastshown.LastShownRepository
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.Formation
import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.User
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import weeks.WeekRepository
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowCaptainSelectorCTAUseCase @Inject constructor(
    private val captainSelectorCTARepository: LastShownRepository,
    private val userRepository: UserRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val weekRepository: WeekRepository,
    private val getMyLineupUseCase: GetMyLineupUseCase
) {

    /**
     * The timestamp is stored per fantasy user and league, so both are fetched first. The zip
     * emits a Single<Long>, and flatMap subscribes to it so callers get the timestamp rather than
     * a nested Single.
     */
    private fun getCaptainSelectorCTALastShownDate(): Single<Long> =
        Single.zip(userRepository.getCurrentUser()
            .subscribeOn(SchedulerProvider.io()), getCurrentLeagueUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
        ) { user: User, currentLeague: League ->
            captainSelectorCTARepository.loadLastShownDate(user.fantasyUserId, currentLeague.id)
        }.flatMap { it }

    /**
     * A captain id that matches no lined-up player counts as no captain, as does a null formation
     * or captain id.
     */
    private fun hasCaptain(lineup: Lineup): Boolean =
        lineup.formation?.let { formation: Formation ->
            formation.captainTeamId?.let { captainTeamId: String ->
                formation.linedUpPlayers.any { player -> player.id == captainTeamId }
            } ?: false
        } ?: false

    /**
     * The comparison uses endDate in epoch milliseconds. Example: last shown at 1000, week ends at
     * 5000 and no captain gives true; a captain, or a last-shown time of 5000 or later, gives
     * false.
     */
    fun execute(): Single<Boolean> =
        Single.zip(getMyLineupUseCase.execute().subscribeOn(SchedulerProvider.io()), weekRepository.getCurrentWeek()
            .subscribeOn(SchedulerProvider.io()), getCaptainSelectorCTALastShownDate().subscribeOn(SchedulerProvider.io())
        ) { lineup: Lineup, currentWeek: Week, captainSelectorCTALastShownDate: Long ->
            captainSelectorCTALastShownDate < currentWeek.endDate.time && !hasCaptain(lineup)
        }

}
