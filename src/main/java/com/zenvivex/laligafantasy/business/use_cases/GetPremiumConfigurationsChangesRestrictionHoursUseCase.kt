package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Retrieves the hours which the league configurations can be edited by last time
 */
class GetPremiumConfigurationsChangesRestrictionHoursUseCase @Inject constructor(private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase) {

    companion object {
        /**
         * value returned when the value cannot be retrieved or is not valid
         */
        private const val INVALID_RESTRICTION_HOURS = -1
    }

    /**
     * Returns a single with the number of hours or -1 if it could not be retrieved
     */
    fun execute() : Single<Int> = getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG)
        .map {
            // A disabled config or any non-premium config type maps to -1. Stream errors also end
            // as -1, so callers must reject negative values before treating the result as hours.
            when (it) {
                is AppConfigValuesTypes.PremiumConfig -> {
                    // The configured interval is passed through without any range check.
                    it.hoursBanInterval
                }
                else -> {
                    INVALID_RESTRICTION_HOURS
                }
            }
        }
        .onErrorReturnItem(INVALID_RESTRICTION_HOURS)
}
