/*
 * Fetches an app config's value only when the repository reports that config as enabled.
 */
package com.zenvivex.laligafantasy.business.use_cases.app_configs

import app.config.AppConfigRepository
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.errors.AppConfigDisabledException
import io.reactivex.Single
import javax.inject.Inject

open class GetAppConfigValueIfEnabledUseCase @Inject constructor(
    val appConfigsRepository: AppConfigRepository
) {
    /**
     * getConfig is subscribed only after isConfigEnabled emits true. A false fails with
     * AppConfigDisabledException instead of giving a default, and the value comes back as Any.
     */
    fun execute(appConfigType: AppConfigTypes): Single<Any> {
        return appConfigsRepository.isConfigEnabled(appConfigType)
            .flatMap { isConfigEnabled ->
                if (isConfigEnabled) appConfigsRepository.getConfig(appConfigType)
                    .map { it.value }
                else Single.error(AppConfigDisabledException())
            }
    }
}
