/*
 * Runs the app and broadcaster DSP cache-invalidation use cases side by side and emits
 * OperationState.SUCCESS once both have emitted, discarding their own values.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.app_and_broadcaster

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class InvalidateAppAndBroadcasterDspConsentsCachesUseCase @Inject constructor(
    private val invalidateAppDspConsentsCachesUseCase: InvalidateAppDspConsentsCachesUseCase,
    private val invalidateBroadcasterDspConsentsCachesUseCase: InvalidateBroadcasterDspConsentsCachesUseCase
) {
    /**
     * Each source subscribes on Schedulers.io(), so both start concurrently; if either fails, zip
     * disposes the other and emits that error instead of SUCCESS.
     */
    fun execute(): Single<OperationState> =
        Single.zip(
            invalidateAppDspConsentsCachesUseCase.execute().subscribeOn(Schedulers.io()),
            invalidateBroadcasterDspConsentsCachesUseCase.execute().subscribeOn(Schedulers.io())
        ) { _, _ ->
            OperationState.SUCCESS
        }
}
