/*
 * Runs the country update and the region update together and emits SUCCESS once both have emitted.
 * Each is subscribed on the io scheduler, so the two can run concurrently.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.enums.OperationState

import io.reactivex.Single

import javax.inject.Inject

class UpdateUserCountryAndRegionUseCase @Inject constructor(
    private val updaterUserCountryUseCase: UpdateUserCountryUseCase,
    private val updaterUserRegionUseCase: UpdateUserRegionUseCase
) {

    fun execute(
        newCountryCode: String,
        newRegionId: Int
    ): Single<OperationState> {
        val updateUserCountry = updaterUserCountryUseCase.execute(newCountryCode)
            .subscribeOn(SchedulerProvider.io())
        val updateUserRegion = updaterUserRegionUseCase.execute(newRegionId)
            .subscribeOn(SchedulerProvider.io())

        // Both inner OperationState values are ignored, so a non-SUCCESS state from either update
        // still becomes SUCCESS. An error from either source fails the zipped Single.
        return Single.zip(updateUserCountry, updateUserRegion) { _, _ ->
            OperationState.SUCCESS
        }
    }
}
