/*
 * Serves the base id from memory, falling back to preferences and copying what it finds into
 * memory, while writes go to preferences first and then memory. Two one-permit semaphores
 * serialize the fallback fetch and the update, and each is released via RxExtensions.doOnFinish
 * when its wrapped Single ends.
 */
package app.admanager.data

import app.util.RxExtensions
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the Ad Manager base app id, cached in memory and persisted in shared preferences.
 */
@Singleton
class AdManagerRepository @Inject constructor(
        private val memoryDataSource: AppIdMemoryDataSource,
        private val sharedPreferencesDataSource: AdManagerPrefsDataSource,
) {
    private val fetchSemaphore: Semaphore = Semaphore(1)
    private val updateSemaphore: Semaphore = Semaphore(1)

    private fun storeBaseId(b: String): Single<String> =
            sharedPreferencesDataSource.saveBaseId(b)
                    .flatMap { memoryDataSource.put(b) }

    // Falls back to shared preferences when the memory cache is empty; only one fetch runs at a time
    fun loadBaseId(): Single<String> = memoryDataSource.get()
            .onErrorResumeNext {
                fetchSemaphore.acquire()
                // Memory is checked again after the permit is taken, so a caller that waited gets
                // the value the earlier fetch put.
                RxExtensions.doOnFinish(memoryDataSource.get().onErrorResumeNext {
                    sharedPreferencesDataSource.getBaseId()
                            .flatMap { memoryDataSource.put(it) }
                }) { fetchSemaphore.release() }
            }

    fun getDefaultAppId() = memoryDataSource.getPackageId()

    fun getDefaultAdAppId() = memoryDataSource.getAdAppId()

    fun updateBaseAppId(newAdManagerBaseAppId: String): Single<String> {
        // The permit is taken at call time, not on subscription, so a second call blocks its
        // thread until the first returned Single finishes.
        updateSemaphore.acquire()
        return RxExtensions.doOnFinish(loadBaseId()
                .flatMap { cachedAdManagerBaseId ->
                    if (cachedAdManagerBaseId != newAdManagerBaseAppId) {
                        storeBaseId(newAdManagerBaseAppId)
                    } else {
                        Single.just(newAdManagerBaseAppId)
                    }
                }
                .onErrorResumeNext {
                    storeBaseId(newAdManagerBaseAppId)
                }) { updateSemaphore.release() }
    }
}
