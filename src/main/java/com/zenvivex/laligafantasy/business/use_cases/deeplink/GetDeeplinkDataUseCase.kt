/*
 * Reads the stored deeplink data. Any repository error is swapped for a default-constructed
 * DeeplinkData, so callers get a value instead of an error.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink

import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import deeplink.DeeplinkRepository
import io.reactivex.Single
import javax.inject.Inject

class GetDeeplinkDataUseCase @Inject constructor(
    private val deeplinkDataRepository: DeeplinkRepository
){

    fun execute(): Single<DeeplinkData> {
        return deeplinkDataRepository
            .observeDeeplink()
            .onErrorReturnItem(DeeplinkData())
    }
}
