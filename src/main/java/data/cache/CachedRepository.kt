/*
 * Serves values by key from an in-memory source first and loads from the remote source only on a
 * miss, storing each remote result in memory before emitting it. On a miss, callers pass one at a
 * time through a single-permit semaphore and check memory again. A value loaded by an earlier
 * caller is then reused instead of fetched twice. clear drops the whole memory cache, and the next
 * read refills it from remote.
 */
package data.cache

import com.zenvivex.laligafantasy.business.logger.Logger
import io.reactivex.Single
import java.util.concurrent.Semaphore

abstract class CachedRepository<K : Any, V : Any> (
    private val memoryDataSource: MemoryDataSource<K, V>,
    private val remoteDataSource: RemoteDataSource<K, V>
){
    open fun clear() {
        // Only clear takes this monitor; the get paths coordinate through the semaphore instead.
        synchronized(this) {
            memoryDataSource.clear()
        }
    }

    // Invalidation and session deletion both drop the cached values; nothing else is stored.
    fun clearCache() = clear()

    fun deleteSavedData() = clear()

    private val semaphore = Semaphore(1)

    // On a memory miss, memory is checked again under the semaphore before falling back to the remote source.
    open fun getFromMemoryWithFallback(key: K): Single<V> {
        return memoryDataSource
                .get(key)
                .onErrorResumeNext {
                    // Blocks the subscribing thread until the permit is free. doFinally returns it
                    // after success, error or disposal.
                    semaphore.acquire()
                    memoryDataSource
                            .get(key)
                            .onErrorResumeNext {
                                getFromRemote(key)
                            }
                            .doFinally {
                                semaphore.release()
                            }
                }
    }

    open fun getFromRemote(key: K): Single<V> {
        return remoteDataSource
                .get(key)
                .doOnError {
                    Logger.d("FANTASY_LOG -> ${this::class.java.simpleName} -> getFromRemote($key) -> on error")
                }
                .doOnSuccess {
                    Logger.d("FANTASY_LOG -> ${this::class.java.simpleName} -> getFromRemote($key -> on success")
                }
                .flatMap {
                    // put stores the value and re-emits it, so callers receive the remote value
                    // only once memory holds it.
                    memoryDataSource.put(key, it)
                }
    }

    companion object
}
