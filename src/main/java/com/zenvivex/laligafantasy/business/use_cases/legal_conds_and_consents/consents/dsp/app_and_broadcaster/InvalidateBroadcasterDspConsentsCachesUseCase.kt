/*
 * Applies the app variant's pattern to the broadcaster contents and broadcaster statuses
 * repositories: their s() calls are zipped and the pair of values is replaced by
 * OperationState.SUCCESS.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import gl.DspConsentsContentsBroadcasterRepository
import io.reactivex.Single
import javax.inject.Inject
import kl.DspConsentsStatusesBroadcasterRepository
import io.reactivex.schedulers.Schedulers

class InvalidateBroadcasterDspConsentsCachesUseCase @Inject constructor(
    private val dspConsentsContentsBroadcasterRepository: DspConsentsContentsBroadcasterRepository,
    private val dspConsentsStatusesBroadcasterRepository: DspConsentsStatusesBroadcasterRepository
) {
    /**
     * Subscribing each on Schedulers.io() lets both run concurrently; the first error cancels the
     * other and fails the whole Single.
     */
    fun execute(): Single<OperationState> =
        Single.zip(
            dspConsentsContentsBroadcasterRepository.s().subscribeOn(Schedulers.io()),
            dspConsentsStatusesBroadcasterRepository.s().subscribeOn(Schedulers.io())
        ) { _, _ ->
            OperationState.SUCCESS
        }
}
