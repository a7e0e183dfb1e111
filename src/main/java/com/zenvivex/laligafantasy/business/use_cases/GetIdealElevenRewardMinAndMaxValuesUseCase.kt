/*
 * Reads the premium app config, finds the ideal-eleven feature entry and returns its configured
 * minimum and maximum reward as an Int pair. Each value falls back separately to 100000 or 1000000
 * when it is missing.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeatureConfigurationAttributeTypes
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetIdealElevenRewardMinAndMaxValuesUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
) {

    fun execute(): Single<Pair<Int, Int>> {
        // The cast throws inside map if the value for PREMIUM_CONFIG is not a PremiumConfig, so
        // the Single fails with a ClassCastException.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG).map { it as AppConfigValuesTypes.PremiumConfig }
            .map { premiumConfigurationsAppConfig ->
                val idealElevenReward = premiumConfigurationsAppConfig.premiumConfigurations.associateBy { it.name }[PremiumFeaturesTypes.IDEAL_ELEVEN]
                // A missing ideal-eleven entry or null attributes give an empty map, so both
                // lookups below take their defaults. With duplicate names, associateBy keeps the
                // last one.
                val idealElevenRewardAttributes = idealElevenReward?.attributes?.associateBy { it.name } ?: mapOf()
                // A value that is not a Double becomes null through as? and then takes its
                // default. toInt truncates, so 150000.9 becomes 150000.
                val idealElevenRewardMinValue = idealElevenRewardAttributes[PremiumFeatureConfigurationAttributeTypes.IDEAL_ELEVEN_REWARD_MIN_VALUE]?.value as? Double
                val idealElevenRewardMaxValue = idealElevenRewardAttributes[PremiumFeatureConfigurationAttributeTypes.IDEAL_ELEVEN_REWARD_MAX_VALUE]?.value as? Double
                (idealElevenRewardMinValue?.toInt() ?: 100000) to (idealElevenRewardMaxValue?.toInt() ?: 1000000)
            }
    }

}
