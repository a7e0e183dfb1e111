/*
 * Decides whether player search should offer the coach premium feature. It returns true only when
 * the premium config marks the coach feature as available and not coming soon, and the current
 * league is private. Both checks subscribe on the io scheduler and are combined with zip. An error
 * in either, including a failed cast, errors the result instead of yielding false.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class ShouldShowCoachPremiumFeatureInSearchPlayersUseCase @Inject constructor(
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase
){

    /**
     * The cast assumes PREMIUM_CONFIG yields a PremiumConfig. Any other value type makes the
     * Single error.
     */
    private fun isCoachPremiumFeatureEnabled(): Single<Boolean> =
        getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG)
            .map { it as AppConfigValuesTypes.PremiumConfig }
            .map LOOKUP@{ appConfigValue: AppConfigValuesTypes.PremiumConfig ->
                val coachAppConfigValue =
                    appConfigValue.premiumFeatures.firstOrNull { premiumFeature: AppConfigValuesTypes.PremiumConfig.PremiumFeature ->
                        //we look for the coach premium feature
                        premiumFeature.type == AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.COACH
                    } ?: return@LOOKUP false
                // Example: available but coming soon gives false. A missing coach entry already
                // returned false through the LOOKUP label above.
                coachAppConfigValue.isAvailable && !coachAppConfigValue.isComingSoon
            }.subscribeOn(SchedulerProvider.io())

    /**
     * Leagues that are not FantasyLeague instances make the cast error rather than count as
     * public.
     */
    private fun isCurrentLeagueAPrivateOne(): Single<Boolean> =
        getCurrentLeagueUseCase.execute()
            .map { it as FantasyLeague }
            .map { fantasyLeagueArg: FantasyLeague ->
                fantasyLeagueArg.privacyType == LeaguePrivacyType.PRIVATE
            }.subscribeOn(SchedulerProvider.io())

    /**
     * Both sources run concurrently, and the answer is their logical AND.
     */
    fun execute(): Single<Boolean> =
        Single.zip(isCoachPremiumFeatureEnabled(), isCurrentLeagueAPrivateOne()
        ) { isCoachPremiumFeatureEnabled: Boolean, isCurrentLeagueAPrivateOne: Boolean ->
            isCoachPremiumFeatureEnabled && isCurrentLeagueAPrivateOne
        }

}
