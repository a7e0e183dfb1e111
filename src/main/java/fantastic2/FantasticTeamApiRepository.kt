/*
 * Serves team data from the API. The team list is returned unchanged, while creating and deleting
 * a team pass the raw Retrofit response through small mapper functions. Both mappers defer to
 * FantasyResponseMapper, which decides how a response becomes a team, an operation state or a
 * failure.
 */
package fantastic2

import api.model.FantasyResponseMapper
import app.api.FantasticApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.requests.fantastic.FantasticTeamRequest
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class FantasticTeamApiRepository @Inject constructor(private val api: FantasticApi) :
    RemoteDataSource<List<FantasticTeam>>() {

    override fun fetch(): Single<List<FantasticTeam>> =
        api.getTeams()

    /**
     * Function to create and old Sponsored team
     * @param fenveRelId Id of the old sponsored league.
     */
    fun getSponsoredTeam(fenveRelId: Int): Single<FantasticTeam> =
        api.createTeam(FantasticTeamRequest(fenveRelId)).flatMap { ResponseToTeamMapper(it) }

    /**
     * Function to delete Sponsored team
     * @param fantasticTeamId Id of the old sponsored team.
     */
    fun deleteTeam(fantasticTeamId: String): Single<OperationState> =
        api.deleteTeam(fantasticTeamId).flatMap { VoidResponseExtractor(FantasyResponseMapper)(it) }


    /**
     * Stateless, so one shared object serves every creation call, flatMapping the response into
     * the mapped team.
     */
    private object ResponseToTeamMapper :
        (Response<FantasticTeam>) -> Single<FantasticTeam> {
        override fun invoke(response: Response<FantasticTeam>): Single<FantasticTeam> =
            FantasyResponseMapper.mapBody(response)
    }

    /**
     * Built anew on each delete around the shared mapper; a Void response has no body, so only the
     * outcome state is extracted.
     */
    private class VoidResponseExtractor(private val mapper: FantasyResponseMapper) :
        (Response<Void>) -> Single<OperationState> {
        override fun invoke(res: Response<Void>): Single<OperationState> =
            mapper.extractFantasyVoidResponse(res)
    }
}
