/*
 * Answers whether an app config is enabled by returning the repository's check unchanged, without
 * fetching the value or failing on false.
 */
package com.zenvivex.laligafantasy.business.use_cases.app_configs

import app.config.AppConfigRepository
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import io.reactivex.Single
import javax.inject.Inject

class IsAppConfigEnabledUseCase @Inject constructor(
    private val appConfigsRepository: AppConfigRepository
) {
    fun execute(appConfigType: AppConfigTypes): Single<Boolean> {
        return appConfigsRepository.isConfigEnabled(appConfigType)
    }
}
