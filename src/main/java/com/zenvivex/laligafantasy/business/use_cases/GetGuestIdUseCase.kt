/*
 * Resolves the guest id for this device as an RxJava Single, creating or updating the guest on the
 * repository side when needed. execute reads the application-scope id and advertising id with
 * their statuses in parallel, then loads the stored guest id. If either id changed, execute
 * re-sends the device ids and consents and emits the id. If no stored id exists, createNewGuestId
 * builds a guest from the same data. Each repository call is fed by payloads built concurrently on
 * the background scheduler and combined with zip.
 */
package com.zenvivex.laligafantasy.business.use_cases

import advertising.AdIdRepository
import app.guest.GuestRepository2 as GuestIdRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.entities.device_ids.AdvertisingIdData
import com.zenvivex.laligafantasy.business.model.entities.device_ids.ApplicationScopeIdData
import com.zenvivex.laligafantasy.business.model.entities.device_ids.DeviceIdData
import com.zenvivex.laligafantasy.business.model.errors.SharedPrefsGuestIdNotFoundException
import com.zenvivex.laligafantasy.business.use_cases.device_ids.advertising_id.GetAdvertisingIdWithStatusUseCase
import com.zenvivex.laligafantasy.business.use_cases.device_ids.application_scope_id.GetApplicationScopeIdWithStatusUseCase
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.AdvertisingIdRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.ApplicationScopeIdRequest
import com.zenvivex.laligafantasy.data_source.remote.requests.guests.DeviceIdRequest
import io.reactivex.Single
import javax.inject.Inject

class GetGuestIdUseCase @Inject constructor(
    internal val guestIdRepository: GuestIdRepository,
    private val getApplicationScopeIdWithStatusUseCase: GetApplicationScopeIdWithStatusUseCase,
    private val getAdvertisingIdWithStatusUseCase: GetAdvertisingIdWithStatusUseCase,
    private val advertisingIdRepository: AdIdRepository,
) {

    /**
     * Only a guest the repository reports as created remotely is then updated with its device ids
     * and linked via linkGuestUserToApplication. Otherwise the id is emitted unchanged. An error
     * in any step ends the Single with that error.
     */
    internal fun createNewGuestId(deviceIdsData: List<DeviceIdData>): Single<String> =
        configureGuestCreationService(deviceIdsData).flatMap { guestIdCreationResult ->
            val guestId: String = guestIdCreationResult.guestId
            if (guestIdCreationResult.wasCreatedRemotely) {
                updateGuestId(guestId, deviceIdsData).flatMap(::linkGuestUserToApplication)
            } else {
                Single.just(guestId)
            }
        }

    /**
     * createGuest returns a Single, so zip yields a Single of a Single. flatMap { it } subscribes
     * to the inner one once both payloads are ready.
     */
    private fun configureGuestCreationService(deviceIdsData: List<DeviceIdData>): Single<GuestIdRepository.GuestIdentity> {
        val deviceIdsConfigurationPayload: Single<List<DeviceIdRequest>> =
            getGuestDeviceIdsPayload(deviceIdsData).subscribeOn(SchedulerProvider.background())
        val deviceConsentsConfigurationPayload: Single<List<EvtaZaStatus>> =
            getGuestDeviceConsentsPayloadForServiceConfiguration().subscribeOn(SchedulerProvider.background())
        return Single.zip(
            deviceIdsConfigurationPayload, deviceConsentsConfigurationPayload,
            guestIdRepository::createGuest,
        )
            .flatMap { it }
    }

    /**
     * Always a single consent entry marked checked with the in-memory ad id, regardless of any
     * tracking limit, unlike getGuestDeviceConsentsPayload which is used for updates.
     */
    private fun getGuestDeviceConsentsPayloadForServiceConfiguration(): Single<List<EvtaZaStatus>> =
        advertisingIdRepository.getMemoryAdId().map { aaIdConsentId ->
            listOf(
                EvtaZaStatus(
                    id = aaIdConsentId,
                    isChecked = true
                )
            )
        }

    /**
     * The conversion-state result is discarded and the guest id is re-emitted, so this call only
     * contributes its side effect and any error.
     */
    private fun linkGuestUserToApplication(guestId: String): Single<String> =
        guestIdRepository.fetchConversionState(guestId)
            .map { guestId }

    /**
     * Each AdvertisingIdData gives one consent, checked only when ad tracking is not limited;
     * other entries are dropped. For example, [application-scope id, advertising id with tracking
     * limited] becomes [EvtaZaStatus(adId, isChecked = false)]. A list with no advertising entry
     * gives an empty list.
     */
    private fun getGuestDeviceConsentsPayload(deviceIdsData: List<DeviceIdData>): Single<List<EvtaZaStatus>> {
        return advertisingIdRepository.getMemoryAdId().map { aaIdConsentId ->
            deviceIdsData.mapNotNull { deviceIdData ->
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (deviceIdData) {
                    is AdvertisingIdData -> EvtaZaStatus(
                        id = aaIdConsentId,
                        isChecked = !deviceIdData.isAdTrackingLimited()
                    )
                    else -> null
                }
            }
        }
    }


    /**
     * fromCallable defers the mapping until subscription, so it runs on the scheduler passed to
     * subscribeOn by callers. Application-scope ids are always sent. An advertising id is omitted
     * when tracking is limited. Any other type is dropped.
     */
    private fun getGuestDeviceIdsPayload(deviceIdsData: List<DeviceIdData>): Single<List<DeviceIdRequest>> =
        Single.fromCallable {
            deviceIdsData.mapNotNull { deviceIdData ->
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (deviceIdData) {
                    is AdvertisingIdData -> {
                        if (!deviceIdData.isAdTrackingLimited()) {
                            AdvertisingIdRequest(id = deviceIdData.value)
                        } else {
                            null
                        }
                    }
                    is ApplicationScopeIdData ->
                        ApplicationScopeIdRequest(id = deviceIdData.value)
                    else -> null
                }
            }
        }

    /**
     * Uses the same zip-then-flatten pattern as configureGuestCreationService, but the consents
     * here reflect each advertising id's tracking-limit state.
     */
    internal fun updateGuestId(guestId: String, deviceIdsData: List<DeviceIdData>): Single<String> {
        val deviceIdsPayload: Single<List<DeviceIdRequest>> =
            getGuestDeviceIdsPayload(deviceIdsData).subscribeOn(SchedulerProvider.background())
        val deviceConsentsPayload: Single<List<EvtaZaStatus>> =
            getGuestDeviceConsentsPayload(deviceIdsData).subscribeOn(SchedulerProvider.background())
        return Single.zip(
            deviceIdsPayload, deviceConsentsPayload,
            { deviceIdsPayload, deviceConsentsPayload ->
                guestIdRepository.convertToFan(guestId, deviceIdsPayload, deviceConsentsPayload)
            }
        ).flatMap { it }
    }

    /**
     * Both status lookups are subscribed on the background scheduler so they run concurrently. zip
     * waits for both to finish.
     */
    fun execute(): Single<String> {
        val applicationScopeIdStatus =
            getApplicationScopeIdWithStatusUseCase.execute().subscribeOn(SchedulerProvider.background())
        val advertisingIdStatus =
            getAdvertisingIdWithStatusUseCase.execute().subscribeOn(SchedulerProvider.background())
        // The zip lambda returns a Single that is flattened below. onErrorResumeNext wraps both
        // the stored-id read and updateGuestId, so a SharedPrefsGuestIdNotFoundException from
        // either falls back to createNewGuestId, while any other error is passed through.
        return Single.zip(
            applicationScopeIdStatus,
            advertisingIdStatus,
        ) { applicationScopeIdData, advertisingIdData ->
            guestIdRepository.getStoredGuestId()
                .flatMap { guestId ->
                    if (applicationScopeIdData.hasValueBeenModified() || advertisingIdData.hasValueBeenModified()) {
                        // A change in either id pushes the current ids and consents for the
                        // existing guest.
                        updateGuestId(
                            guestId, listOf(
                                applicationScopeIdData,
                                advertisingIdData,
                            )
                        )
                    } else {
                        Single.just(guestId)
                    }
                }
                .onErrorResumeNext { throwable ->
                    when (throwable) {
                        is SharedPrefsGuestIdNotFoundException ->
                            createNewGuestId(
                                listOf(
                                    applicationScopeIdData,
                                    advertisingIdData,
                                )
                            )
                        else -> Single.error(throwable)
                    }
                }
        }
            .flatMap { it }
    }
}
