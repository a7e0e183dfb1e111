/*
 * Serves fantasy teams from an in-memory cache and falls back to one remote fetch that refills the
 * whole cache, keyed by a prefixed team id. On a cache miss, reads take the single semaphore
 * permit and check the cache again before going remote. Deleting calls the remote source first and
 * only then removes the team from the cached set. Sponsored teams always come straight from the
 * remote source.
 */
package fantastic2

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasticTeamRepository2 @Inject constructor(private val memoryDataSource: FantasticTeamRepository,
                                                   private val remoteDataSource: FantasticTeamApiRepository) {
    // Lets only one caller refill the memory cache from the remote source at a time;
    // the others check the cache again once they get the permit.
    private val semaphore = Semaphore(1)

    fun getSponsoredTeam(fenveRelId: Int): Single<FantasticTeam> {
        return remoteDataSource.getSponsoredTeam(fenveRelId)
    }

    fun getTeam(fantasticTeamId: String): Single<FantasticTeam> {
        // For team id "42" the key is "ftfl:42".
        val cacheKey = teamCacheKey(fantasticTeamId)
        return memoryDataSource.getTeamByKey(cacheKey).onErrorResumeNext {
            semaphore.acquire()
            // The second lookup lets a caller that waited for the permit use the data an earlier
            // holder already cached.
            val stream = memoryDataSource.getTeamByKey(cacheKey).onErrorResumeNext {
                remoteDataSource.fetch().flatMap {
                    cacheTeamsById(memoryDataSource, it).map { t -> t[cacheKey] }
                            .onErrorResumeNext { throw TeamIdNotFoundException() }
                }
            }
            RxExtensions.doOnDisposeAction(stream) {
                semaphore.release()
            }
        }
    }

    fun getAllTeams(): Single<List<FantasticTeam>> {
        return memoryDataSource.get().onErrorResumeNext {
            semaphore.acquire()
            memoryDataSource.get().onErrorResumeNext {
                remoteDataSource.fetch().flatMap {
                    cacheTeamsById(memoryDataSource, it)
                }
            }.doFinally {
                semaphore.release()
            }
        }.map { t -> t.values.toList().map { it.getCopy() } }
    }

    fun clearCache(): Single<OperationState> {
        return Single.fromCallable {
            memoryDataSource.clear()
            OperationState.SUCCESS
        }
    }

    fun deleteTeam(teamToRemoveId: String): Single<OperationState> {
        // The cache changes only after the remote delete succeeds.
        return remoteDataSource.deleteTeam(teamToRemoveId).flatMap {
            removeTeam(memoryDataSource, teamToRemoveId)
        }
    }

    private fun removeTeam(memoryDataSource: FantasticTeamRepository, fantasticTeamId: String): Single<OperationState> {
        return getAllTeams().flatMap {
            val team = it.find { l -> l.teamId == fantasticTeamId }
            if (team != null) {
                val list = it.toMutableList().apply {
                    remove(team)
                }
                cacheTeamsById(memoryDataSource, list)
            } else {
                null
            }
        }.map { OperationState.SUCCESS }
    }

    private fun cacheTeamsById(memoryDataSource: FantasticTeamRepository,
                               fantasticTeams: List<FantasticTeam>): Single<Map<String, FantasticTeam>> {
        // Teams without an id are dropped, and when two teams share an id the later one wins.
        val map = fantasticTeams.filter { it.teamId != null }.associateBy { teamCacheKey(it.teamId!!) }
        return memoryDataSource.put(map)
    }

    private fun teamCacheKey(teamId: String): String {
        return FANTASTIC_TEAM_FOR_LEAGUE_REPOSITORY_KEY_PREFIX + teamId
    }

    companion object {
        private const val FANTASTIC_TEAM_FOR_LEAGUE_REPOSITORY_KEY_PREFIX = "ftfl:"
    }
}
