/*
 * Loads a fantasy team's lineup from the lineups repository, either for a given fixture or the
 * current one, and then fills in each position's player objects by matching its ids against the
 * list of player masters. When the repository fails with EmptyFantasticLineupException, the lineup
 * is replaced by a blank one built from the first standard tactical formation. fillPlayersMasters
 * changes the lineup in place and then emits that same instance. Recovering from the last fixture
 * uses the current league's team id, fills in the recovered lineup and then clears the cached
 * memory of the team, lineup and league repositories, whether the recovery worked or not.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFormation
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticRecoveredLineup
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.EmptyFantasticLineupException
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentLeagueUseCase

import formations.TacticalFormationsRepository
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository
import data.source.app.repo.feature.fantastic.lineups.FantasticLineupsRepository
import data.source.app.repo.feature.fantastic.recovery.FantasticTeamLineupRecoveryStatusRepository
import data.source.app.repo.feature.fantastic.teams.FantasticTeamsRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Only holds the injected repositories and use cases, so each call starts new Singles and depends
 * on whatever those collaborators cache.
 */
class FantasticLineupUseCase @Inject constructor(
    private val fantasticTeamsRepository: FantasticTeamsRepository,
    private val currentLeaguesRepository: CurrentLeaguesRepository,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val fantasticLineupsRepository: FantasticLineupsRepository,
    private val playersMastersUseCase: GetFantasticPlayersMastersUseCase,
    private val fantasticTeamLineupRecoveryStatusRepository: FantasticTeamLineupRecoveryStatusRepository,
    private val tacticalFormationsRepository: TacticalFormationsRepository
) {

    // ---> FILL IN PLAYERS MASTERS <---

    private fun fillDefendersPlayersMasters(fantasticLineup: FantasticLineup, playersMasters: List<TorreMex>) {
        fantasticLineup.formation.defendersPlayersMasters.clear()
        for (id in fantasticLineup.formation.defendersIds) {
            // -1 marks an empty slot. It gets a blank TorreMex in the position list so the
            // slot count is kept, but nothing goes into linedUpPlayersMasters.
            if (id == -1) fantasticLineup.formation.defendersPlayersMasters.add(TorreMex())
            else {
                // Lineup ids are Ints but master ids are Strings, so id 7 matches a master whose
                // id is "7". An id with no matching master is skipped, so this list can end up
                // shorter than defendersIds.
                val player = playersMasters.find { torreMex -> torreMex.id == id.toString() }
                if (player != null) {
                    fantasticLineup.formation.defendersPlayersMasters.add(player)
                    fantasticLineup.linedUpPlayersMasters.add(player)
                }
            }
        }
    }
    /**
     * Same rule as for defenders. Because goalkeepers are filled first, linedUpPlayersMasters
     * holds players in the order goalkeepers, defenders, midfielders, strikers.
     */
    private fun fillGoalkeepersPlayersMasters(fantasticLineup: FantasticLineup, playersMasters: List<TorreMex>) {
        fantasticLineup.formation.goalkeepersPlayersMasters.clear()
        for (id in fantasticLineup.formation.goalkeepersIds) {
            if (id == -1) fantasticLineup.formation.goalkeepersPlayersMasters.add(TorreMex())
            else {
                val player = playersMasters.find { torreMex -> torreMex.id == id.toString() }
                if (player != null) {
                    fantasticLineup.formation.goalkeepersPlayersMasters.add(player)
                    fantasticLineup.linedUpPlayersMasters.add(player)
                }
            }
        }
    }
    private fun fillMidfieldersPlayersMasters(fantasticLineup: FantasticLineup, playersMasters: List<TorreMex>) {
        fantasticLineup.formation.midfieldersPlayersMasters.clear()
        for (id in fantasticLineup.formation.midfieldersIds) {
            if (id == -1) fantasticLineup.formation.midfieldersPlayersMasters.add(TorreMex())
            else {
                val player = playersMasters.find { torreMex -> torreMex.id == id.toString() }
                if (player != null) {
                    fantasticLineup.formation.midfieldersPlayersMasters.add(player)
                    fantasticLineup.linedUpPlayersMasters.add(player)
                }
            }
        }
    }
    private fun fillStrikersPlayersMasters(fantasticLineup: FantasticLineup, playersMasters: List<TorreMex>) {
        fantasticLineup.formation.strikersPlayersMasters.clear()
        for (id in fantasticLineup.formation.strikersIds) {
            if (id == -1) fantasticLineup.formation.strikersPlayersMasters.add(TorreMex())
            else {
                val player = playersMasters.find { torreMex -> torreMex.id == id.toString() }
                if (player != null) {
                    fantasticLineup.formation.strikersPlayersMasters.add(player)
                    fantasticLineup.linedUpPlayersMasters.add(player)
                }
            }
        }
    }

    /**
     * The four fills run only after the masters list is emitted. An error from get() skips them
     * and reaches the caller. The result is the same lineup object, now changed.
     */
    private fun fillPlayersMasters(fantasticLineup: FantasticLineup) = playersMastersUseCase.get().map {
        fillGoalkeepersPlayersMasters(fantasticLineup, it)
        fillDefendersPlayersMasters(fantasticLineup, it)
        fillMidfieldersPlayersMasters(fantasticLineup, it)
        fillStrikersPlayersMasters(fantasticLineup, it)
        fantasticLineup
    }


    private fun getDefaultEmptyFantasticLineupOnError(single: Single<FantasticLineup>): Single<FantasticLineup> {
        // Only EmptyFantasticLineupException is replaced by a blank lineup. Any other error is
        // passed on unchanged, so a network error still reaches the caller as an error.
        return single.onErrorResumeNext { if (it is EmptyFantasticLineupException) getDefaultEmptyFantasticLineup(single) else Single.error(it) }
    }
    // The error message names the class of the failed single
    private fun getDefaultEmptyFantasticLineup(single: Single<FantasticLineup>): Single<FantasticLineup> {
        // Only the first standard formation is used. Its tacticalFormationAsList becomes the
        // layout, and the rest of the lineup comes from constructor defaults.
        val tacticalFormationsSingle = tacticalFormationsRepository.getStandardTacticalFormations()
        return tacticalFormationsSingle.flatMap {
            if (it.isNotEmpty()) {
                val defaultEmptyFormation = FantasticFormation(defaultEmptyTacticalFormation = it.first().tacticalFormationAsList)
                val lineup = FantasticLineup(formation = defaultEmptyFormation)
                Single.just(lineup)
            } else {
                // An empty list of standard formations gives no fallback, so the caller gets
                // FantasyEmptyElementException instead of a lineup.
                Single.error(FantasyEmptyElementException(single::class.simpleName + " - getDefaultEmptyLineup()"))
            }
        }
    }


    /** Returns the Fantastic Lineup of the given Fantastic Team on the requested Fixture, with
     * the player masters of the players of the lineup filled in
      */
    fun getLineupByTeamAndFixture(fantasticTeamId: Int, fixture: Int): Single<FantasticLineup> {
        // The fallback is applied before filling, so a blank default lineup also goes through
        // fillPlayersMasters before it is emitted.
        val lineupFromTeamAndFixtureSingle = getDefaultEmptyFantasticLineupOnError(fantasticLineupsRepository.getLineupByTeamAndFixture(fantasticTeamId, fixture))
        return lineupFromTeamAndFixtureSingle.flatMap { fillPlayersMasters(it) }
    }

    fun getMyCurrentLineup(): Single<FantasticLineup> {
        val leagueSingle = getCurrentLeagueUseCase.execute()
        // A missing torneRo or team id throws inside flatMap, so it reaches the caller as
        // an error of the returned Single.
        return leagueSingle.flatMap { getTeamCurrentLineup(it.torneRo!!.fantasticTeam.fantasticTeamId!!) }
    }

    fun getTeamCurrentLineup(fantasticTeamId: Int): Single<FantasticLineup> {
        // Works the same way as getLineupByTeamAndFixture, but asks the repository for the team's
        // current lineup instead of a lineup for a fixture.
        val currentLineupSingle = getDefaultEmptyFantasticLineupOnError(fantasticLineupsRepository.getTeamCurrentLineup(fantasticTeamId))
        return currentLineupSingle.flatMap { fillPlayersMasters(it) }
    }




    /**
     * The recovery-status, team and lineup resets run as soon as this method is called, not when
     * the returned Single is subscribed. Only the league reset is part of the returned Single.
     */
    private fun invalidateCorrespondingRepos(fantasticTeamId: Int? = null) : Single<OperationState> {
        if (fantasticTeamId != null) {
            fantasticTeamLineupRecoveryStatusRepository.invalidate(fantasticTeamId)
        }
        fantasticTeamsRepository.resetMemory()
        fantasticLineupsRepository.resetMemory()

        Logger.d("FANTASY_LOG -> ${this::class.simpleName} -> resetMemory()")

        // Whatever the league reset emits is mapped to SUCCESS. If that reset fails, its error
        // becomes the result.
        return currentLeaguesRepository.resetMemory().map { OperationState.SUCCESS }
    }
    /**
     * Reads the league straight from currentLeaguesRepository, not through
     * getCurrentLeagueUseCase. An error while loading the league, or a null torneRo or team id,
     * fails before fantasticTeamId is known, so no invalidation runs in that case.
     */
    fun recoverFromMyLastFixture(): Single<FantasticRecoveredLineup> {
        return currentLeaguesRepository.getCurrentLeague().flatMap { currentLeague ->
            val fantasticTeamId = currentLeague.torneRo!!.fantasticTeam.fantasticTeamId!!
            val recoveredLineupSingle = fantasticLineupsRepository.recoverFromMyLastFixture(fantasticTeamId)
            // If the recovery, the filling or the success-path invalidation fails, the error
            // handler invalidates the repos and then rethrows the original throwable inside map.
            // The subscriber therefore sees the original error, unless the invalidation itself
            // fails.
            recoveredLineupSingle.flatMap { recoveredLineup ->
                fillPlayersMasters(recoveredLineup.fantasticLineup!!).flatMap {
                    // Invalidation runs only after filling succeeds. The emitted
                    // FantasticRecoveredLineup is the recovered object itself, with its
                    // fantasticLineup filled in place.
                    invalidateCorrespondingRepos(fantasticTeamId).map { recoveredLineup }
                }
            }.onErrorResumeNext { throwable ->
                invalidateCorrespondingRepos(fantasticTeamId).map { throw throwable }
            }
        }
    }

}
