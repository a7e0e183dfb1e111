/*
 * Saves deeplink data through the repository and emits what the repository returns. One overload
 * first converts an AppsFlyer DeepLink with DeepLinkUtils, and the other saves a ready
 * DeeplinkData as given.
 */
package com.zenvivex.laligafantasy.business.use_cases.deeplink

import com.appsflyer.deeplink.DeepLink
import com.zenvivex.laligafantasy.business.model.entities.DeeplinkData
import com.zenvivex.laligafantasy.business.utils.DeepLinkUtils
import deeplink.DeeplinkRepository
import io.reactivex.Single
import javax.inject.Inject

class SaveDeeplinkDataUseCase @Inject constructor(
    private val deeplinkDataRepository: DeeplinkRepository
) {

    fun execute(deeplinkResult: DeepLink): Single<DeeplinkData> {
        // The conversion runs right away when execute is called, before anything subscribes to the
        // returned Single.
        val deeplinkData = getDeeplinkData(deeplinkResult)
        return deeplinkDataRepository.saveDeeplink(deeplinkData)
    }

    fun execute(deeplinkData: DeeplinkData): Single<DeeplinkData> =
        deeplinkDataRepository.saveDeeplink(deeplinkData)

    private fun getDeeplinkData(deeplink: DeepLink): DeeplinkData =
        DeepLinkUtils.getDeeplinkData(deeplink)
}
