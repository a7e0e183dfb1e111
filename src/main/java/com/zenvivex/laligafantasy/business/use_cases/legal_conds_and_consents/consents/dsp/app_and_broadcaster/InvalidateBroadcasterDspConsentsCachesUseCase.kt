package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import gl.DspConsentsContentsBroadcasterRepository
import io.reactivex.Single
import javax.inject.Inject
import kl.DspConsentsStatusesBroadcasterRepository
import lr.a_2

class InvalidateBroadcasterDspConsentsCachesUseCase @Inject constructor(
    private val dspConsentsContentsBroadcasterRepository: DspConsentsContentsBroadcasterRepository,
    private val dspConsentsStatusesBroadcasterRepository: DspConsentsStatusesBroadcasterRepository
) {
    /**
     * Clears the broadcaster contents and statuses caches together. Their values are ignored, and
     * an error from either repository fails the result instead of giving SUCCESS.
     */
    fun execute(): Single<OperationState> =
        Single.zip(
            dspConsentsContentsBroadcasterRepository.s().subscribeOn(a_2.b()),
            dspConsentsStatusesBroadcasterRepository.s().subscribeOn(a_2.b())
        ) { _, _ ->
            OperationState.SUCCESS
        }
}
