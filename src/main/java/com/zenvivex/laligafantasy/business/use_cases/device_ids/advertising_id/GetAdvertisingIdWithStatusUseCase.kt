/*
 * Compares the saved advertising id with a freshly fetched remote id, stores the remote id when
 * the two differ, and emits the id together with a status. Both lookups run on the background
 * scheduler and are joined by zip. The zip lambda returns an inner Single, which flatMap then
 * subscribes to, so storing happens only after both values arrive. The emitted status is only ever
 * MODIFIED or UNMODIFIED.
 */
package com.zenvivex.laligafantasy.business.use_cases.device_ids.advertising_id

import advertising.AdIdRepository
import com.zenvivex.laligafantasy.business.model.entities.device_ids.AdvertisingIdData
import com.zenvivex.laligafantasy.business.model.entities.device_ids.DeviceIdData
import com.zenvivex.laligafantasy.business.model.enums.device_ids.AdvertisingIdStatus
import io.reactivex.Single
import javax.inject.Inject
import schedulers.SchedulerProvider

class GetAdvertisingIdWithStatusUseCase @Inject constructor(
    private val advertisingIdRepository: AdIdRepository
) {

    fun execute(): Single<DeviceIdData> {
        val savedAdvertisingIdSingle = advertisingIdRepository.getAdIdWithFallback()
            .subscribeOn(SchedulerProvider.background())

        val generatedAdvertisingIdSingle = advertisingIdRepository.getRemoteAdId()
            .subscribeOn(SchedulerProvider.background())

        return Single.zip(
            savedAdvertisingIdSingle,
            generatedAdvertisingIdSingle
        ) { savedAdvertisingId, generatedAdvertisingId ->
            val status = when {
                // The literal marker is checked first, so it takes this branch even when it
                // differs from the saved id.
                generatedAdvertisingId == "AD_TRACKING_IS_LIMITED_VALUE" -> AdvertisingIdStatus.AD_TRACKING_LIMITED
                savedAdvertisingId != generatedAdvertisingId -> AdvertisingIdStatus.MODIFIED
                else -> AdvertisingIdStatus.UNMODIFIED
            }
            when (status) {
                AdvertisingIdStatus.AD_TRACKING_LIMITED -> {
                    // The marker is handled like any other id. For example, saved "abc" with a
                    // remote marker stores the marker and emits MODIFIED, while a saved marker
                    // that matches emits UNMODIFIED.
                    if (savedAdvertisingId != generatedAdvertisingId) {
                        updateSavedAdvertisingId(generatedAdvertisingId)
                            .map {
                                AdvertisingIdData(generatedAdvertisingId, AdvertisingIdStatus.MODIFIED)
                            }
                    } else {
                        Single.just(AdvertisingIdData(savedAdvertisingId, AdvertisingIdStatus.UNMODIFIED))
                    }
                }
                AdvertisingIdStatus.MODIFIED -> {
                    updateSavedAdvertisingId(generatedAdvertisingId)
                        .map {
                            AdvertisingIdData(generatedAdvertisingId, AdvertisingIdStatus.MODIFIED)
                        }
                }
                AdvertisingIdStatus.UNMODIFIED -> {
                    Single.just(AdvertisingIdData(savedAdvertisingId, AdvertisingIdStatus.UNMODIFIED))
                }
            }
        }
            .flatMap { it }
    }

    /**
     * A failure here fails the whole Single, since nothing downstream handles errors.
     */
    private fun updateSavedAdvertisingId(newAdvertisingId: String): Single<String> =
        advertisingIdRepository.storeAdId(newAdvertisingId)
}
