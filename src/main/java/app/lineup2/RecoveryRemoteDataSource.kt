/*
 * Fetches a team's lineup recovery status from the API and unwraps the response body through the
 * shared response mapper.
 */
package app.lineup2

import app.api.FantasticApi
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeamLineupRecoveryStatus
import io.reactivex.Single
import javax.inject.Inject

class RecoveryRemoteDataSource @Inject constructor(
     private val api: FantasticApi
) {

    fun getRecoveryStatus(teamId: String): Single<FantasticTeamLineupRecoveryStatus> {
        return api.getLineupRecoveryStatus(teamId)
            .flatMap(FantasyResponseMapper::mapBody)
    }

}
