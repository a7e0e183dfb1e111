package advertising

import app.util.RxExtensions
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * This repository is used to get the Ad id from the different data sources
 */
@Singleton
class AdIdRepository @Inject constructor(
        private val memoryDataSource: MemoryAdIdDataSource,
        private val sharedPreferencesDataSource: SharedPreferencesAdIdDataSource,
        private val remoteDataSource: RemoteAdIdDataSource) {

    /**
     * One permit, so at most one fallback reload runs at a time.
     */
    private val semaphore = Semaphore(1)

    fun getMemoryAdId() = memoryDataSource.getAdId()

    fun getRemoteAdId() = remoteDataSource.fetch()

    /**
     * Get the ad id following this fallback data sources order:
     * - MemoryDS -> LocalDS (SharedPreferences)
     *
     * When the memoryDataSource can't retrieve the data, the value is fetched from the SharedPreferences
     * if there isn't AdId stored in the sharedPreferences, an empty string is returned
     */
    fun getAdIdWithFallback(): Single<String> =
            memoryDataSource.get().onErrorResumeNext {
                // Later callers wait here, then try memory again first, where the value put by the
                // earlier reload can be found.
                // Uninterruptibly: a caller disposed while waiting must not end in an undeliverable
                // InterruptedException.
                semaphore.acquireUninterruptibly()
                RxExtensions.doOnDisposeAction(memoryDataSource.get().onErrorResumeNext {
                    // The stored id is put into memory even when it is the empty default, so later
                    // memory reads return it.
                    sharedPreferencesDataSource.getStoredAdId().flatMap {
                        memoryDataSource.put(it)
                    }
                }) {
                    semaphore.release()
                }
            }

    /**
     * SharedPreferences is written first; memory is updated only after that save succeeds.
     */
    fun storeAdId(advertisingId: String): Single<String> = sharedPreferencesDataSource.saveAdId(advertisingId)
            .flatMap { memoryDataSource.put(advertisingId) }


    private companion object
}
