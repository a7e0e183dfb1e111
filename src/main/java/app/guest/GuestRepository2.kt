/*
 * Resolves a guest id through three tiers (an in-memory source, shared preferences, then remote
 * registration) and passes other guest calls to the remote data source. createGuest first asks
 * getStoredGuestId, which reads memory and, under guestIdSemaphore, re-reads memory and falls back
 * to preferences, copying any found id into memory. Only if that fails does createGuest take
 * createGuestSemaphore, check again, and register remotely, saving the new id to preferences and
 * then to memory. The GuestIdentity result flags whether the id came from that registration.
 */
package app.guest

import app.util.RxExtensions
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.CheckIfGuestIsAlreadyConvertedToFanResponse
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.DeviceIdRequest
import io.reactivex.Single
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GuestRepository2 @Inject constructor(
    private val memoryDataSource: StringSource,
    private val sharedPreferencesDataSource: SharedPreferencesGuestDataSource,
    private val remoteDataSource: GuestRepository
) {

    /**
     * wasCreatedRemotely is true only when this createGuest call registered the id remotely; ids
     * found in memory or preferences give false.
     */
    class GuestIdentity constructor(val guestId: String, val wasCreatedRemotely: Boolean)

    fun fetchOperationState(guestId: String): Single<OperationState> = remoteDataSource.convertGuestToFan(guestId = guestId)

    /**
     * Returns the stored guest id, looking first in memory and then in the local data source.
     * If both retrieves fail, it creates a guest id remotely and stores it in the local data source and in memory.
     */
    fun createGuest(
        deviceIdRequests: List<DeviceIdRequest>,
        consentsRequest: List<EvtaZaStatus>
    ): Single<GuestIdentity> {
        /**
         * Fast path without locking: a stored id maps straight to a GuestIdentity, and any lookup
         * error leads into the locked creation path.
         */
        return getStoredGuestId()
            .map(LocalGuestIdMapper)
            .onErrorResumeNext {
                // acquire blocks the calling thread until the permit is free, so concurrent
                // callers reach remote registration one at a time; the block passed to doFinally
                // releases the permit.
                createGuestSemaphore.acquire()
                // Checked again under the lock in case another caller stored an id meanwhile
                RxExtensions.doFinally(
                    getStoredGuestId()
                        .map(NewGuestIdMapper)
                        .onErrorResumeNext {
                            // The new id is saved to preferences first and then put in memory; the
                            // mapper receives whatever memoryDataSource.put emits.
                            remoteDataSource.registerGuest(deviceIdRequests, consentsRequest)
                                .flatMap { newGuestId ->
                                    sharedPreferencesDataSource.saveGuestId(newGuestId)
                                        .flatMap { memoryDataSource.put(newGuestId) }
                                }.map(RemoteCreatedGuestMapper)
                        }
                ) { createGuestSemaphore.release() }
            }
    }

    fun getStoredGuestId(): Single<String> {
        return memoryDataSource.get()
            .onErrorResumeNext {
                // Same blocking pattern as createGuest: only one caller at a time falls through to
                // preferences.
                guestIdSemaphore.acquire()
                // Checked again under the lock in case another caller stored an id meanwhile
                RxExtensions.doFinally(
                    memoryDataSource.get()
                        .onErrorResumeNext {
                            sharedPreferencesDataSource.getGuestId()
                                .flatMap {
                                    // Copies the preferences value into memory so later lookups
                                    // can read it there.
                                    memoryDataSource.put(it)
                                }
                        }
                ) { guestIdSemaphore.release() }
            }
    }

    /**
     * Separate permits, so a caller holding createGuestSemaphore can still take guestIdSemaphore
     * when its recheck goes through getStoredGuestId.
     */
    private val guestIdSemaphore = Semaphore(1)
    private val createGuestSemaphore = Semaphore(1)

    fun isConvertedToFan(guestId: String): Single<Boolean> {
        return remoteDataSource.isGuestConvertedToFan(guestId = guestId)
            .map(ConvertedToFanMapper)
    }

    fun fetchConversionState(guestId: String): Single<OperationState> = remoteDataSource.linkGuestToApp(guestId = guestId)

    fun convertToFan(
        guestId: String,
        deviceIdRequests: List<DeviceIdRequest>,
        consentsRequest: List<EvtaZaStatus>
    ): Single<String> {
        return remoteDataSource.updateGuest(
            guestId = guestId,
            deviceIdRequests = deviceIdRequests,
            consentsRequests = consentsRequest
        )
    }

    private object ConvertedToFanMapper :
        (CheckIfGuestIsAlreadyConvertedToFanResponse) -> Boolean {
        override fun invoke(response: CheckIfGuestIsAlreadyConvertedToFanResponse): Boolean {
            return response.isConvertedToFan
        }
    }

    private object LocalGuestIdMapper : (String) -> GuestIdentity {
        override fun invoke(it: String): GuestIdentity {
            return GuestIdentity(
                guestId = it,
                wasCreatedRemotely = false
            )
        }
    }

    /**
     * Used for an id found on the recheck under the lock; it reports false because this call did
     * not register it.
     */
    private object NewGuestIdMapper : (String) -> GuestIdentity {
        override fun invoke(it: String): GuestIdentity {
            return GuestIdentity(
                guestId = it,
                wasCreatedRemotely = false
            )
        }
    }

    private object RemoteCreatedGuestMapper : (String) -> GuestIdentity {
        override fun invoke(it: String): GuestIdentity {
            return GuestIdentity(
                guestId = it,
                wasCreatedRemotely = true
            )
        }
    }
}
