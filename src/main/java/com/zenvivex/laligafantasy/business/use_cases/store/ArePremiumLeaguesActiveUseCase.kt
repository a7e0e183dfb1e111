/*
 * Reports whether premium leagues are on by reading the premium app config flag. The check is
 * subscribed on the io scheduler whatever thread the caller subscribes from.
 */
package com.zenvivex.laligafantasy.business.use_cases.store

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class ArePremiumLeaguesActiveUseCase @Inject constructor(
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase
) {

    fun execute(): Single<Boolean> {
        return isAppConfigEnabledUseCase.execute(appConfigType = AppConfigTypes.PREMIUM_CONFIG)
            .subscribeOn(SchedulerProvider.io())
    }
}
