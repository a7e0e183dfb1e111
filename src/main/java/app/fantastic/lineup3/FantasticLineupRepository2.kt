/*
 * Serves fantastic lineups from an in-memory cache keyed by team id and week. On a miss it falls
 * back to the remote repository and writes what it fetches back into the cache. Methods that take
 * no week use week -1, so saveLineup, updateTacticalLineup and fetchLineup all read and write the
 * same entry. On a miss, a single-permit semaphore serializes the second cache check and the
 * remote call, so a caller waiting on it can find the entry an earlier caller stored. Results are
 * returned as copies.
 */
package app.fantastic.lineup3

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLineup
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton
import app.util.RxExtensions

/**
 * Repository of fantastic lineups backed by an in-memory cache.
 */
@Singleton
class FantasticLineupRepository2 @Inject constructor(
    private val memoryDataSource: FantasticLineupCache,
    private val remoteDataSource: FantasticLineupRepository
) {
    /**
     * One permit, so only one caller at a time runs the recheck-then-fetch path.
     */
    private val semaphore = Semaphore(1)

    companion object
    /**
     * Cache key format: flbw:<fantasticTeamId>:<week>
     */
    private fun cacheKey(fantasticTeamId: String, week: Int): String {
        // For team "42" and week 3 this gives "flbw:42:3"; with week -1 it gives "flbw:42:-1".
        return "flbw:$fantasticTeamId:$week"
    }

    fun clear() {
        memoryDataSource.clear()
    }

    fun hasCachedLineup(fantasticTeamId: String): Single<Boolean> {
        return Single.just(memoryDataSource.isCached(cacheKey(fantasticTeamId, -1)))
    }

    /**
     * When fetching we check in memory first
     * otherwise we wait for semaphore to be available
     * if it's still not in memory we use the fallback
     */
    private fun fetchWithFallback(
        ownerFantasticTeamId: String,
        week: Int = -1,
        fallback: () -> Single<FantasticLineup>
    ): Single<FantasticLineup> {
        val key = cacheKey(ownerFantasticTeamId,week)
        // An error from the cache lookup is treated as a miss and leads to the locked recheck.
        return memoryDataSource[key]
            .onErrorResumeNext {
                semaphore.acquire()
                // The permit is released through RxExtensions.doFinally after the recheck and the
                // fallback have run.
                RxExtensions.doFinally(
                    memoryDataSource[key]
                        .onErrorResumeNext { fallback() }
                ) { semaphore.release() }
            }
    }

    fun fetchLineup(ownerFantasticTeamId: String): Single<FantasticLineup> {
        return fetchWithFallback(
            ownerFantasticTeamId
        ) {
            remoteDataSource.getLineupByOwnerTeam(ownerFantasticTeamId)
                .flatMap {
                    memoryDataSource.put(
                        cacheKey(ownerFantasticTeamId, -1),
                        it
                    )
                }
        }.map { it.copy() }
    }

    fun fetchLineupForWeek(ownerFantasticTeamId: String, week: Int): Single<FantasticLineup> {
        val key = cacheKey(ownerFantasticTeamId, week)
        return RxExtensions.doFinally(
            memoryDataSource[key]
                .onErrorResumeNext {
                    semaphore.acquire()
                    memoryDataSource[key]
                        .onErrorResumeNext {
                            remoteDataSource.getLineupByWeek(ownerFantasticTeamId, week)
                                .flatMap {
                                    memoryDataSource.put(key, it)
                                }
                        }
                }
        ) { semaphore.release() }
            .map { it.copy() }
    }

    fun saveLineup(
        fantasticTeamId: String,
        lineup: FantasticLineup
    ): Single<FantasticLineup> {
        return memoryDataSource.put(
            cacheKey(fantasticTeamId, -1),lineup
        ).map { it.copy() }
    }

    fun saveLineupForWeek(
        ownerFantasticTeamId: String,
        week: Int,
        lineup: FantasticLineup
    ): Single<FantasticLineup> {
        return memoryDataSource.put(
            cacheKey(ownerFantasticTeamId, week),
            lineup
        ).map { it.copy() }
    }

    fun updateTacticalLineup(
        fantasticTeamId: String,
        tacticalLineup: List<Int>
    ): Single<FantasticLineup> {
        val key = cacheKey(fantasticTeamId, -1)
        // The remote update runs first, and the cache is overwritten only with the lineup the
        // remote returns, so a failed update leaves the cached entry as it was.
        return remoteDataSource.updateLineup(fantasticTeamId, tacticalLineup)
            .flatMap {
                memoryDataSource.put(key,it)
                    .map { it.copy() }
            }
    }

    fun fetchLineupAfterCheck(fantasticTeamId: String): Single<FantasticLineup> {
        // Neither the check's value nor the isCached result is used; they only sequence the call
        // so that fetchLineup runs after the check succeeds, and an error from the check skips the
        // fetch.
        return remoteDataSource.getIfRecoveredFromLastWeek(fantasticTeamId)
            .flatMap {
                Single.just(memoryDataSource.isCached(
                    cacheKey(fantasticTeamId, -1)))
                    .flatMap { fetchLineup(fantasticTeamId) }
            }
    }

}
