package app.repository

import com.zenvivex.laligafantasy.business.logger.Logger
import io.reactivex.Single
import java.util.concurrent.Semaphore

/**
 * Generic repository to store value on memory and fetch it from the server.
 */
abstract class CachedRepository<T>(
        private val memoryDataSource: MemoryDataSource<T>,
        private val remoteDataSource: RemoteDataSource<T>
) {
    // to avoid make a lot of calls in quick successions
    private val fetchLock: Semaphore = Semaphore(1)

    open fun getOrFetch(): Single<T> {
        return memoryDataSource.get().onErrorResumeNext {
            // Blocks the subscribing thread while another fetch runs; the cache is checked again
            // so waiters reuse that fetch's result.
            fetchLock.acquire()
            memoryDataSource.get()
                .onErrorResumeNext { fetchFromRemote() }
                .doFinally { fetchLock.release() }
        }
    }

    open fun fetchFromRemote(): Single<T> = remoteDataSource.fetch()
            .doOnError { Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> getFromRemote() -> on error") }
            .doOnSuccess { Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> getFromRemote() -> on success") }
            .flatMap { memoryDataSource.put(it) }

    open fun clearMemory() {
        // Locks on the repository, not fetchLock, so clearing can happen while a fetch runs.
        synchronized(this) { memoryDataSource.clear() }
    }

    // Invalidation and session deletion both drop the cached value; nothing else is stored.
    fun clearCache() = clearMemory()

    fun deleteSavedData() = clearMemory()

    companion object
}
