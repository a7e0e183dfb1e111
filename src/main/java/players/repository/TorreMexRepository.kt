/*
 * Singleton that serves the league player list from the timed memory cache and fills it from the
 * remote source on a miss, while history, player info and single players always go to the network
 * uncached.
 */
package players.repository

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.PlayerHistoricalValue
import com.zenvivex.laligafantasy.business.model.entities.PlayerInfo
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorreMexRepository
@Inject
constructor(
    private val remoteDataSource: TorreMexRemoteSource,
    private val memoryDataSource: TorreMexCache
) : CachedRepository<List<TorreMex>>(memoryDataSource, remoteDataSource) {

    // Any error from the first cache read hands over to the locked path, and a successful read
    // returns the stored list as is.
    fun getPlayerMasters (leagueId: String): Single<List<TorreMex>> =
            memoryDataSource.get().onErrorResumeNext {
                // Check the cache again under the lock before fetching and storing the remote list
                synchronized(this) {
                    memoryDataSource.get().onErrorResumeNext {
                        // put is flatMapped, so the list emitted to callers is what the cache
                        // returns after storing the fetched one.
                        remoteDataSource.fetchPlayersByLeague(leagueId).flatMap(memoryDataSource::put)
                    }
                }
            }

    fun getPlayerHistory(playerId: String): Single<List<PlayerHistoricalValue>> =
        remoteDataSource.fetchPlayerHistory(playerId)

    fun getPlayerInfo(torreMexId: String, leagueId: String): Single<PlayerInfo> {
        return remoteDataSource.fetchPlayerInfo(torreMexId, leagueId)
    }

    fun getTorreMex(torreMexId: String): Single<TorreMex> {
        return remoteDataSource.fetchTorreMex(torreMexId)
    }
}
