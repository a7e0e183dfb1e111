/*
 * Pushes a lineup for the current league to the server after stripping the premium parts that
 * league lacks, then refreshes the league. The lineup's formation is edited in place, so the
 * caller's object changes too, before updateTeamLineup is called with the league's team id.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase
import io.reactivex.Single
import lineup.LineupRepository2
import javax.inject.Inject

class UpdateMyLineupRemotelyUseCase @Inject constructor(
    private val myLineupRepository: LineupRepository2,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase: RefreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase,
) {

    fun execute(lineup: Lineup): Single<Lineup> = getCurrentLeagueUseCase.execute()
        .map { it as FantasyLeague }
        .flatMap { currentLeague ->
            // Drop the lineup parts whose premium feature is not available in the current league
            val (_, captain, bench, coaches) = currentLeague.configurations.premiumFeatures
            // These edits run only when the lineup has a formation, so a null formation strips
            // nothing. Example: captain true, bench false and coaches false clears playersBench
            // and coaches but keeps captainTeamId.
            if (!captain) {
                lineup.formation?.let {
                    if (it.captainTeamId != null) {
                        it.captainTeamId = null
                    }
                }
            }

            if (!bench) {
                lineup.formation?.let {
                    if (it.playersBench != null) {
                        it.playersBench = null
                    }
                }
            }

            if (!coaches) {
                lineup.formation?.let {
                    if (it.coaches != null) {
                        it.coaches = null
                    }
                }
            }
            // The refresh result is discarded and the repository's updated lineup is returned, but
            // a failed refresh still fails the Single.
            myLineupRepository.updateTeamLineup(currentLeague.teamId, lineup)
                .flatMap { updatedLineup ->
                    refreshFantasyLeagueAndTheCurrentLeagueIfAreTheSameUseCase.execute(currentLeague.id).map { updatedLineup }
                }
        }
}
