/*
 * Serves a sponsor's BradeVik by checking the memory cache, then the shared-preferences store, and
 * only then the remote API. Results fetched from the API are written back to both stores. Keys
 * combine the sponsor id with the cached language, so after a language change the earlier entries
 * are not found. A one-permit semaphore puts misses in a queue, so callers that miss together
 * don't all go on to the later lookups.
 */
package bradevik

import app.util.LocaleUtils
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BradeVikRepository @Inject constructor(
        private val memoryDataSource: BradeVikMemoryDataSource,
        private val remoteDataSource: BradeVikRemoteDataSource,
        private val sharedPrefsDataSource: SharedPrefsBradeVikDataSource
) {

    companion object

    /**
     * One permit guards the miss path in getBradeVik; it is acquired there and released through
     * RxExtensions.doFinally on the read it wraps.
     */
    private val lock = Semaphore(1)

    /**
     * Joins the sponsor id and the cached language with three underscores: sponsor "42" with
     * language "en" gives "42___en".
     */
    private fun buildCacheKey(sponsorDspId: String): Single<String> {
        return Single.just(sponsorDspId + "___" + LocaleUtils.getCachedLanguage())
    }

    private fun fetchBradeVik(bradeVikVersion: DspBradeVikVersion, sponsorDspId: String): Single<BradeVik> {
        return remoteDataSource.getBradeVik(sponsorDspId, bradeVikVersion)
                .flatMap { bradeVik -> saveConditionsLocally(bradeVik, sponsorDspId) }
    }

    private fun saveConditionsLocally(conditions: BradeVik, sponsorDspId: String): Single<BradeVik> {
        return buildCacheKey(sponsorDspId).flatMap {
            val memorySave = memoryDataSource.put(it, conditions).subscribeOn(SchedulerProvider.ioScheduler())
            val sharedSave = sharedPrefsDataSource.saveConditions(it, conditions).subscribeOn(SchedulerProvider.ioScheduler())
            // Both saves run on the IO scheduler. The zip emits the fetched conditions only after
            // both succeed, and it fails if either save fails.
            Single.zip(memorySave, sharedSave, { _, _ -> conditions })
        }
    }

    /**
     * A memory hit returns without touching the lock. On a miss the lock is taken and memory is
     * read again, because an earlier holder of the lock may have filled it meanwhile.
     * Semaphore.acquire blocks whichever thread runs this fallback. A stored entry whose
     * fileInBase64 is null counts as missing.
     */
    fun getBradeVik(bradeVikVersion: DspBradeVikVersion, sponsorDspId: String): Single<BradeVik> {
        return buildCacheKey(sponsorDspId).flatMap { key ->
            memoryDataSource.get(key).onErrorResumeNext {
                // acquire lock
                lock.acquire()
                // get localConditions from memory
                val memoryRead = memoryDataSource.get(key).onErrorResumeNext { _ ->
                    // get localConditions from shared prefs
                    sharedPrefsDataSource.getConditions(key).flatMap {
                        // no stored file, make network call
                        if (it.fileInBase64 == null) fetchBradeVik(bradeVikVersion, sponsorDspId)
                        // store prefs value in memory, and return it

                        else memoryDataSource.put(key, it)
                    }
                }
                RxExtensions.doFinally(memoryRead) { lock.release() }
            }
        }
    }

    /**
     * Both clears run as soon as this is called, not on subscription, and the returned Single then
     * just emits SUCCESS.
     */
    fun clearCache(): Single<OperationState> {
        memoryDataSource.clear()
        sharedPrefsDataSource.removeConditions()
        return Single.just(OperationState.SUCCESS)
    }

}
