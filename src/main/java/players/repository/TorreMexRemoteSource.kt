/*
 * Remote side of the TorreMex data: each method forwards its arguments to one FantasyApi call and
 * returns that call's Single untouched, with fetch as the override RemoteDataSource declares for
 * the full list.
 */
package players.repository

import app.api.FantasyApi
import app.repository.RemoteDataSource
import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject

class TorreMexRemoteSource
@Inject
constructor(private val api: FantasyApi) : RemoteDataSource<List<TorreMex>>() {

    override fun fetch(): Single<List<TorreMex>> = api.getPlayers()

    // Unlike fetch, this asks only for the players of one league.
    fun fetchPlayersByLeague(leagueId: String): Single<List<TorreMex>> = api.getLeaguePlayers(leagueId)

    fun fetchPlayerHistory(playerId: String): Single<List<PlayerHistoricalValue>> =
            api.getPlayerMarketValueHistory(playerId)

    fun fetchPlayerInfo(torreMexId: String, leagueId: String): Single<PlayerInfo> =
            api.getPlayerInfo(torreMexId, leagueId)

    fun fetchTorreMex(playerId: String): Single<TorreMex> =
            api.getPlayer(playerId)
}
