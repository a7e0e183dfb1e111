package app.torremex

import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fantastic player masters keyed by id: kept in [TorreMexCache] for its lifetime and loaded from
 * [TorreMexRepository] on a miss.
 */
@Singleton
class FantasticPlayersRepository @Inject constructor(
    private val memoryDataSource: TorreMexCache,
    private val remoteDataSource: TorreMexRepository
) {
    /**
     * One permit, so callers that miss the cache while a load runs wait and then read the cache.
     */
    private val lock = Semaphore(1)

    fun getAllPlayers(): Single<Map<String, TorreMex>> =
        memoryDataSource.get().onErrorResumeNext {
            lock.acquire()
            memoryDataSource.get()
                .onErrorResumeNext {
                    remoteDataSource.fetch()
                        .flatMap { players -> memoryDataSource.put(players.filter { it.id != null }.associateBy { it.id!! }) }
                }
                .doFinally { lock.release() }
        }

    fun getTorreMex(torreMexId: String): Single<TorreMex> =
        getAllPlayers().flatMap { memoryDataSource.getTorreMex(torreMexId) }

    fun clearCache() {
        memoryDataSource.clear()
    }

    fun deleteSavedData() = clearCache()
}
