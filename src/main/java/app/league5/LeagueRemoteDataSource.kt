/*
 * Wraps FantasyApi for league data. fetch supplies the remote league list for the RemoteDataSource
 * base. The delete and create calls each send one request, then turn the bodiless HTTP response
 * into an OperationState through FantasyResponseMapper.
 */
package app.league5

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.requests.LastSeasonLeagueRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import retrofit2.Response

class LeagueRemoteDataSource @Inject constructor(
    private val api: FantasyApi
) : RemoteDataSource<List<FantasyLeague>>() {
    override fun fetch(): Single<List<FantasyLeague>> {
        return api.getSolleRio()
    }

    fun deleteLeague(leagueId: String): Single<OperationState> {
        // The league id goes only to archiveLeague, and a successful or failed response is mapped
        // by the shared extractor.
        return api.archiveLeague(leagueId).flatMap { DeleteResponseMapper(it) }
    }

    fun createLeague(
        lastSeasonLeagueId: String,
        name: String?,
        description: String?,
        belroLix: Int?,
        leagueConfigurations: LeagueConfigurations
    ): Single<OperationState> {
        // Name, description, belroLix and configurations go in the request body, and the
        // last-season league id is passed as a separate argument.
        val body = LastSeasonLeagueRequest(name, description, belroLix, leagueConfigurations)
        return api.keepLastSeasonLeague(lastSeasonLeagueId, body).flatMap { CreateResponseMapper(it) }
    }

    /**
     * Stateless singleton function object, so flatMap gets one reused instance. Its body is the
     * same as CreateResponseMapper's.
     */
    private object DeleteResponseMapper : (Response<Void?>) -> SingleSource<out OperationState> {
        override fun invoke(it: Response<Void?>): SingleSource<out OperationState> {
            return FantasyResponseMapper.extractFantasyVoidResponse(it)
        }
    }

    private object CreateResponseMapper : (Response<Void?>) -> SingleSource<out OperationState> {
        override fun invoke(it: Response<Void?>): SingleSource<out OperationState> {
            return FantasyResponseMapper.extractFantasyVoidResponse(it)
        }
    }
}
