/*
 * Clears the stored deeplink through the repository and passes its OperationState on unchanged,
 * adding no scheduler or error handling of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import deeplink.DeeplinkRepository
import io.reactivex.Single
import javax.inject.Inject

class InvalidateDeeplinkDataUseCase @Inject constructor(
        private val deeplinkDataRepository: DeeplinkRepository
) {

    fun execute(): Single<OperationState> {
        return deeplinkDataRepository.clearDeeplink()
    }
}
