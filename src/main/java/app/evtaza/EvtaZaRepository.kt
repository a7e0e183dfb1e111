/*
 * Serves sponsor consent lists from three stores in turn: the in-memory cache, shared preferences,
 * then the guest API. Both caches are keyed by sponsor id plus the cached language, so a change of
 * language misses both caches and fetches again. After a memory miss, the code takes a one-permit
 * semaphore and checks memory again, so a caller that waited can find the list an earlier caller
 * stored. Remote results are written to both caches before they are emitted.
 */
package app.evtaza

import app.util.LocaleUtils
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvtaZaRepository @Inject constructor(
    private val memoryDataSource: EvtaZaMemoryCache,
    private val remoteDataSource: EvtaZaRemoteDataSource,
    private val sharedPrefsDataSource: EvtaZaSharedPrefsDataSource
) {

    companion object

    private val fetchSemaphore = Semaphore(1)

    /**
     * For example, sponsor "abc" with cached language "es" gives "abc___es". The language is read
     * each time this method is called.
     */
    private fun buildCacheKey(dspSponsorId: String): Single<String> {
        return Single.just("${dspSponsorId}___${LocaleUtils.getCachedLanguage()}")
    }

    private fun fetchAndCache(dspSponsorId: String): Single<List<EvtaZa>> {
        return remoteDataSource.fetchConsents(dspSponsorId)
            .flatMap { newConsents ->
                saveConsents(newConsents, dspSponsorId)
                    .map { newConsents }
            }
    }

    /**
     * Both writes run on the io scheduler and are zipped, so SUCCESS is emitted only after both
     * succeed. An error in either write fails the whole save.
     */
    private fun saveConsents(consents: List<EvtaZa>, dspSponsorId: String): Single<OperationState> {
        return buildCacheKey(dspSponsorId).flatMap { key ->
            val memorySave = memoryDataSource.put(key, consents).subscribeOn(SchedulerProvider.io())
            val sharedPrefsSave = sharedPrefsDataSource.saveConsents(key, consents).subscribeOn(SchedulerProvider.io())
            Single.zip(
                memorySave,
                sharedPrefsSave,
                { _, _ -> OperationState.SUCCESS }
            )
        }
    }

    // Memory first, then shared prefs, then the remote source; the fallback path holds the semaphore.
    fun getConsents(dspSponsorId: String): Single<List<EvtaZa>> {
        return buildCacheKey(dspSponsorId).flatMap { key ->
            memoryDataSource.get(key)
                .onErrorResumeNext {
                    // acquire() blocks the subscribing thread until the permit is free. The
                    // callback given to RxExtensions.doFinally releases it.
                    fetchSemaphore.acquire()
                    RxExtensions.doFinally(
                        memoryDataSource.get(key)
                            .onErrorResumeNext {
                                sharedPrefsDataSource.getConsents(key)
                                    .flatMap { sharedPrefsConsents ->
                                        if (sharedPrefsConsents.isEmpty()) {
                                            // An empty stored list counts as a miss, so the remote
                                            // source is queried and its result is saved to both
                                            // caches.
                                            fetchAndCache(dspSponsorId)
                                        } else {
                                            // A non-empty list from prefs is copied into memory,
                                            // and this put's Single supplies the emitted list.
                                            memoryDataSource.put(key, sharedPrefsConsents)
                                        }
                                    }
                            }
                    ) {
                        fetchSemaphore.release()
                    }
                }
        }
    }

    /**
     * clear and removeConsents run as soon as this method is called, not on subscription.
     */
    fun clearCache(): Single<OperationState> {
        memoryDataSource.clear()
        sharedPrefsDataSource.removeConsents()
        return Single.just(OperationState.SUCCESS)
    }
}
