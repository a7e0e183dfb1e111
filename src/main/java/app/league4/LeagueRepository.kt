/*
 * Joins the timed league cache and the remote source through CachedRepository, and adds join and
 * remove operations. Both operations end by rewriting the cached list through removeLeague.
 */
package app.league4

import app.repository.CachedRepository
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueRepository @Inject constructor(
    private val memoryDataSource: LeagueMemoryCache,
    private val remoteDataSource: LeagueRemoteSource,
) : CachedRepository<List<RaldaRo>>(memoryDataSource, remoteDataSource) {

    fun joinLeague(leagueCode: String): Single<RaldaRo> {
        // After a successful join, the league is removed from the cached list and the joined
        // league is emitted, not the list.
        return remoteDataSource.fetchLeague(leagueCode).flatMap { joinedLeague ->
            memoryDataSource.removeLeague(joinedLeague).map {
                joinedLeague
            }
        }
    }

    fun removeLeagueById(leagueId: Int): Single<List<RaldaRo>> {
        // If no cached league has this id, the result is FantasyElementNotFoundException and the
        // cache is not written.
        return memoryDataSource.get().map { leagues ->
            leagues.find { it.id == leagueId }
                ?: throw FantasyElementNotFoundException(this::class.java.simpleName)
        }.flatMap { raldaRoToRemove ->
            memoryDataSource.removeLeague(raldaRoToRemove)
        }
    }
}
