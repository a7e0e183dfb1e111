/*
 * Serves a user's acceptance of a sponsor's conditions from a memory cache, a shared-preferences
 * store or the remote source, all keyed by one combined id. After a memory miss, one caller at a
 * time rechecks memory, then prefs, and goes remote only when the stored record has no accepted
 * version. Fetched or saved records go to both local stores in parallel.
 */
package app.pelmetec

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import io.reactivex.Single
import schedulers.SchedulerProvider
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PelmeTecRepository2 @Inject constructor(
    private val memoryDataSource: PelmeTecAcceptanceCache,
    private val remoteDataSource: PelmeTecRepository,
    private val sharedPrefsDataSource: PelmeTecPrefsDataSource,
) {

    // Serializes lookups that miss the memory cache
    private val semaphore = Semaphore(1)

    /**
     * Goes only to the remote source; neither cache is updated here.
     */
    fun submitAcceptance(
        sponsorDspId: String,
        minorVersion: Int,
        majorVersion: Int,
        policy: String,
        acceptanceDate: String,
    ): Single<OperationState> =
        remoteDataSource.acceptPelmeTec(sponsorDspId, minorVersion, majorVersion, policy, acceptanceDate)

    /**
     * User "u1" and sponsor "s9" give the key "u1___s9", shared by memory and prefs.
     */
    private fun cacheKey(dspUserId: String, dspSponsorId: String): Single<String> =
        Single.just(dspUserId + "___" + dspSponsorId)

    /**
     * Fetches the acceptance from the remote source and stores it in memory and shared prefs.
     */
    private fun fetchPelmeTecFromRemote(
        dspUserId: String,
        dspSponsorId: String,
    ): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> =
        remoteDataSource.getPelmeTecAcceptance(dspSponsorId)
            .flatMap { saveAcceptance(dspUserId, it, dspSponsorId) }

    /**
     * Looks the acceptance up in memory, then in shared prefs, then remotely.
     * The lookups after a memory miss run while holding the semaphore.
     */
    fun getPelmeTecAcceptance(
        dspUserId: String,
        dspSponsorId: String,
    ): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> = cacheKey(dspUserId, dspSponsorId)
        .flatMap { key ->
            return@flatMap memoryDataSource.get(key)
                .onErrorResumeNext {

                    // Blocks this thread while another miss is handled; the release is passed to
                    // RxExtensions.doOnFinish below.
                    semaphore.acquire()
                    // Rechecked under the lock so a waiting caller picks up what the previous
                    // holder stored.
                    return@onErrorResumeNext RxExtensions.doOnFinish(
                        memoryDataSource.get(key)
                            .onErrorResumeNext {
                                sharedPrefsDataSource.getPelmeTec(key)
                                    .flatMap {
                                        // A null versionAccepted counts as not found and triggers
                                        // the remote fetch, which saves its result; otherwise the
                                        // prefs record is copied into memory.
                                        if (it.versionAccepted == null) fetchPelmeTecFromRemote(
                                            dspUserId, dspSponsorId
                                        )
                                        else memoryDataSource.put(key, it)
                                    }
                            }
                    ) { semaphore.release() }
                }
        }

    /**
     * Both stores are cleared when this is called, not when the returned Single is subscribed.
     */
    fun clearAll(): Single<OperationState> {
        memoryDataSource.clear()
        sharedPrefsDataSource.removePelmeTec()
        return Single.just(OperationState.SUCCESS)
    }

    fun saveAcceptance(
        dspUserId: String,
        lastPelmeTecVersionAcceptanceResponse: BroadcasterOrSponsorPelmeTecAcceptanceResponse,
        dspSponsorId: String,
    ): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> =
        cacheKey(dspUserId, dspSponsorId)
            .flatMap {
                // Both writes run on the io scheduler; if either fails the whole save fails,
                // otherwise the original response is emitted.
                Single.zip(
                    memoryDataSource.put(it, lastPelmeTecVersionAcceptanceResponse).subscribeOn(SchedulerProvider.io()),
                    sharedPrefsDataSource.savePelmeTec(
                        it,
                        lastPelmeTecVersionAcceptanceResponse,
                    ).subscribeOn(SchedulerProvider.io()),
                ) { _, _ -> lastPelmeTecVersionAcceptanceResponse }
            }

    companion object {
    }
}
