/*
 * Fetches the user's own team lineup again and clears that team's recovery status, emitting the
 * fetched lineup. The team id comes from GetMyFantasticTeamUseCase, and each later step waits for
 * the previous Single to succeed, so any error ends the chain.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.fantastic.lineup3.FantasticLineupRepository2
import app.lineup2.RecoveryRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import io.reactivex.Single
import javax.inject.Inject

class RefreshMyIncompleteRecoveredFantasticTeamDataUseCase @Inject constructor(
        private val getMyFantasticTeamUseCase: GetMyFantasticTeamUseCase,
        private val fantasticLineupsRepository: FantasticLineupRepository2,
        private val fantasticTeamLineupRecoveryStatusRepository: RecoveryRepository
) {
    fun execute(): Single<FantasticLineup> {
        return getMyFantasticTeamUseCase.execute().flatMap { myFantasticTeam ->
            val teamId = myFantasticTeam.teamId
            if(teamId != null) {
                return@flatMap fantasticLineupsRepository.hasCachedLineup(teamId).flatMap {
                    // The lineup is emitted only after the recovery status has been cleared, so a
                    // failed clear fails the whole Single.
                    return@flatMap fantasticLineupsRepository.fetchLineup(teamId).flatMap { recoveredLineup ->
                        fantasticTeamLineupRecoveryStatusRepository
                            .clearRecoveryStatus(teamId)
                            .map { return@map recoveredLineup }
                    }
                }
            } else {
                // RxJava turns this throw inside the flatMap mapper into an onError signal.
                throw FantasyEmptyElementException(
                    "${this.javaClass.simpleName} - execute() - No Fantastic Team Id found")
            }
        }
    }
}
