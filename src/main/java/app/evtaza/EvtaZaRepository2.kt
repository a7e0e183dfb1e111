package app.evtaza

import schedulers.SchedulerProvider
import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvtaZaRepository2 @Inject constructor(private val memoryDataSource: EvtaZaListCache,
												private val remoteDataSource: DspFanConsentRepository,
												private val sharedPrefsDataSource: SharedPrefsSponsorConsentsSource) {

	companion object

	/**
	 * Semaphore to ensure only one fetch request is issued to get Sponsor DSP Marketing Consents from Server
	 *
	 * @see fetchAndStoreConsents
	 */
	private val refreshLock = Semaphore(1)

	/**
	 * Lookup order is memory, then shared prefs, then server. The second memory read after taking
	 * the lock lets callers that waited reuse what the lock holder already cached instead of
	 * fetching again.
	 */
	fun getDspConsents(dspUserId: String, dspSponsorId: String): Single<List<EvtaZa>> {
		return buildCacheKey(dspUserId, dspSponsorId).flatMap { key ->
			memoryDataSource.get(key).onErrorResumeNext {
				// Acquire the fetch lock = avoid multiple fetch requests
				refreshLock.acquire()

				// After acquiring the lock, retry the memory transaction
				RxExtensions.doFinally(memoryDataSource.get(key).onErrorResumeNext {

					// If memory still fails, go to storage
					sharedPrefsDataSource.getConsents(key).flatMap {

						// If empty, go to the server
						if (it.isEmpty()) {
							// An empty stored list counts as missing, so it triggers a server
							// fetch.
							fetchAndStoreConsents(dspUserId, dspSponsorId)
						} else {
							// If storage gave correct items, put them in memory
							memoryDataSource.put(key, it)
						}
					}
				}) {
					// Release the fetch lock
					refreshLock.release()
				}
			}
		}
	}

	private fun buildCacheKey(dspUserId: String, dspSponsorId: String): Single<String> {
		// User "u1" with sponsor "s9" gives the key "u1___s9".
		return Single.just("${dspUserId}___$dspSponsorId")
	}

	private fun fetchAndStoreConsents(dspUserId: String, dspSponsorId: String): Single<List<EvtaZa>> {
		// The server is queried by sponsor only, but the result is cached under the user and
		// sponsor key. The fetched list, not the save state, is emitted.
		return remoteDataSource.getDspConsents(dspSponsorId).flatMap { newConsents ->
			saveConsents(dspUserId, dspSponsorId, newConsents).map { newConsents }
		}
	}

	fun saveConsents(dspUserId: String, dspSponsorId: String, sponsorDspConsentsStatuses: List<EvtaZa>): Single<OperationState> {
		return buildCacheKey(dspUserId, dspSponsorId).flatMap { key ->
			val memoryWrite = memoryDataSource.put(key, sponsorDspConsentsStatuses).subscribeOn(SchedulerProvider.background())
			val prefsWrite = sharedPrefsDataSource.saveConsents(key, sponsorDspConsentsStatuses).subscribeOn(SchedulerProvider.background())
			// Emits SUCCESS only after both writes complete; an error from either fails the whole
			// save.
			Single.zip(memoryWrite, prefsWrite) { _, _ -> OperationState.SUCCESS }
		}

	}

	/**
	 * Writes to the server only; memory and shared prefs are left unchanged.
	 */
	fun saveRemoteConsents(allNewConsents: List<EvtaZa>): Single<OperationState> {
		return remoteDataSource.saveDspConsents(allNewConsents)
	}

	fun clearConsents(): Single<OperationState> {
		memoryDataSource.clear()
		sharedPrefsDataSource.removeConsents()
		return Single.just(OperationState.SUCCESS)
	}
}
