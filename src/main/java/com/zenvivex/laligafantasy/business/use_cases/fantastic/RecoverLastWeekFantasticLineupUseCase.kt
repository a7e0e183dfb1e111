/*
 * Recovers the current league's team lineup and then clears that team's recovery status. execute
 * resolves the current league, fetches the lineup for its teamId, clears the status, and emits the
 * fetched lineup.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.lineup2.RecoveryRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import app.fantastic.lineup3.FantasticLineupRepository2
import javax.inject.Inject

class RecoverLastWeekFantasticLineupUseCase @Inject constructor(
    private val fantasticLineupsRepository: FantasticLineupRepository2,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    internal val fantasticTeamLineupRecoveryStatusRepository: RecoveryRepository,
) {
    /**
     * The status is cleared only after a successful fetch, so a failed fetch leaves it in place.
     * map discards the value of the clear call.
     */
    fun execute(): Single<FantasticLineup> = getCurrentLeagueUseCase.execute()
        .flatMap { currentLeague ->
            fantasticLineupsRepository.fetchLineupAfterCheck(currentLeague.teamId)
                .flatMap { recoveredLineup ->
                    fantasticTeamLineupRecoveryStatusRepository.clearRecoveryStatus(
                        currentLeague.teamId)
                        .map { recoveredLineup }
                }
        }
}
