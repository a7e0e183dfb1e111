/*
 * Reports whether the last saved lineup can be recovered. It first resolves the current league,
 * then asks the recovery repository about that league's teamId, so the answer always belongs to
 * the team of the current league.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.lineup2.RecoveryRepository

class CanRecoverLastSavedFantasticLineupUseCase @Inject constructor(
        private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
        private val fantasticTeamLineupRecoveryStatusRepository: RecoveryRepository
) {

    fun execute(): Single<Boolean> {
        return getCurrentLeagueUseCase
                .execute()
                .flatMap {
                    fantasticTeamLineupRecoveryStatusRepository
                            .fetchCanRecoverLineup(teamId = it.teamId)
                }
    }
}
