/*
 * Zips the s() calls of the app contents and app statuses repositories into one Single that emits
 * OperationState.SUCCESS after both succeed, discarding their results.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import fl.DspConsentsContentsAppRepository
import io.reactivex.Single
import javax.inject.Inject
import jl.DspConsentsStatusesAppRepository
import io.reactivex.schedulers.Schedulers

class InvalidateAppDspConsentsCachesUseCase @Inject constructor(
    private val dspConsentsContentsAppRepository: DspConsentsContentsAppRepository,
    private val dspConsentsStatusesAppRepository: DspConsentsStatusesAppRepository
) {
    /**
     * Both are subscribed on Schedulers.io() so they run concurrently; no fallback is attached, so
     * an error from either reaches the caller unchanged.
     */
    fun execute(): Single<OperationState> =
        Single.zip(
            dspConsentsContentsAppRepository.s().subscribeOn(Schedulers.io()),
            dspConsentsStatusesAppRepository.s().subscribeOn(Schedulers.io())
        ) { _, _ ->
            OperationState.SUCCESS
        }
}
