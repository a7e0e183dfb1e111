/*
 * Fetches the premium config only if it is enabled, casts it to PremiumConfig, and returns its
 * features in ascending order.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSortedPremiumFeaturesUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase
) {

    fun execute(): Single<List<AppConfigValuesTypes.PremiumConfig.PremiumFeature>> {
        // onErrorReturnItem turns any upstream error, including a failed cast, into an empty list.
        // sortedBy is stable, so features with equal order keep their config order.
        return getAppConfigValueIfEnabledUseCase
            .execute(AppConfigTypes.PREMIUM_CONFIG)
            .map { it as AppConfigValuesTypes.PremiumConfig }
            .map { premiumConfig ->
                premiumConfig.premiumFeatures.sortedBy { it.order }
            }
            .onErrorReturnItem(emptyList())
    }
}
