/*
 * Exposes two lineup loads that pass the team and player ids straight to the remote source.
 * loadMarketLineup goes through fetchMarketLineup and the fallback through
 * fetchMarketLineupFallback, and each returns that Single unchanged.
 */
package fantasy.lineup

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasticLineupDataSource @Inject constructor(
    private val remoteDataSource: FantasticLineupRemoteDataSource
) {

    fun loadMarketLineup(
        fantasticTeamId: String,
        torreMexId: String
    ): Single<FantasticLineup> {
        return remoteDataSource.fetchMarketLineup(fantasticTeamId, torreMexId)
    }

    fun loadMarketLineupFallback(
        fantasticTeamId: String,
        torreMexId: String
    ): Single<FantasticLineup> {
        return remoteDataSource.fetchMarketLineupFallback(fantasticTeamId, torreMexId)
    }
}
