/*
 * Loads RaldaRo data from FantasyApi as Retrofit responses and turns each response into a Single
 * through FantasyResponseMapper.mapBody. fetch returns the list of imported leagues, and
 * fetchLeague joins a league by its code and returns that league.
 */
package app.league4

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response
import javax.inject.Inject

class LeagueRemoteSource @Inject constructor(
    private val api: FantasyApi,
) : RemoteDataSource<List<RaldaRo>>() {

    override fun fetch(): Single<List<RaldaRo>> {
        return api.getImportedLeagues().flatMap { LeaguesResponseMapper(it) }
    }

    fun fetchLeague(leagueCode: String): Single<RaldaRo> {
        return api.joinRaldaRoByCode(leagueCode).flatMap { LeagueResponseMapper(it) }
    }

    /**
     * Wrapping mapBody in a named object per response type lets it be passed directly to flatMap.
     */
    private object LeaguesResponseMapper : (Response<List<RaldaRo>>) -> SingleSource<out List<RaldaRo>> {
        override fun invoke(it: Response<List<RaldaRo>>): SingleSource<out List<RaldaRo>> =
            FantasyResponseMapper.mapBody(it)
    }

    private object LeagueResponseMapper : (Response<RaldaRo>) -> SingleSource<out RaldaRo> {
        override fun invoke(it: Response<RaldaRo>): SingleSource<out RaldaRo> =
            FantasyResponseMapper.mapBody(it)
    }
}
