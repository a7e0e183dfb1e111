/*
 * Decides whether a league configuration key is active for the current league by splitting keys
 * into premium and standard ones. Premium keys must pass two gates in order. First the app-wide
 * premium config must enable the feature. Only then is the league checked for being premium with
 * that feature on. Standard keys are checked only against the league's own configurations, and
 * every path turns lookup errors into false.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.entities.PremiumLeagueConfigFeatures
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import io.reactivex.Single
import javax.inject.Inject

class IsLeagueConfigurationActiveUseCase @Inject constructor(
    private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
    private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
) {

    /**
     * A key counts as premium only if it appears in the PremiumLeagueConfigFeatures key list;
     * every other key goes down the standard path.
     */
    private fun isPremiumLeagueConfig(leagueConfigurationKey: String): Boolean {
        return PremiumLeagueConfigFeatures.featureKeyList()
            .contains(leagueConfigurationKey)
    }

    /**
     * The league is fetched only after the app config allows the feature, so a disabled feature
     * never triggers a league lookup.
     */
    private fun isPremiumLeagueConfigCurrentlyActive(leagueConfigurationKey: String): Single<Boolean> {
        return isPremiumConfigActiveInAppConfigs(leagueConfigurationKey).flatMap { isPremiumConfigActiveInAppConfigs ->
            if (isPremiumConfigActiveInAppConfigs) {
                // if premium config is active in app configs, check if it's active in league configs
                isPremiumConfigActiveInLeagueConfigs(leagueConfigurationKey)
            } else {
                // if premium config is not active in app configs, do not check if it's in league configs
                Single.just(false)
            }
        }
    }

    /**
     * A key with no matching premium feature type yields false without querying app configs, and a
     * config of another type also maps to false.
     */
    private fun isPremiumConfigActiveInAppConfigs(leagueConfigurationKey: String): Single<Boolean> {
        return AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.fromString(leagueConfigurationKey)?.let { premiumConfigTypeValue ->
            getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG)
                .map { premiumConfig ->
                    (premiumConfig as? AppConfigValuesTypes.PremiumConfig)
                        ?.isPremiumFeatureAvailable(premiumConfigTypeValue) ?: false
                }
                .onErrorReturnItem(false)
        } ?: Single.just(false)
    }

    /**
     * Requires both the league's premium flag and the feature flag; a current league that is not a
     * FantasyLeague fails the cast and falls back to false.
     */
    private fun isPremiumConfigActiveInLeagueConfigs(leagueConfigurationKey: String): Single<Boolean> {
        return getCurrentLeagueUseCase.execute()
            .map { it as FantasyLeague }
            .map { currentLeague ->
                currentLeague.isPremiumLeague && currentLeague.configurations.isFeatureActive(leagueConfigurationKey)
            }
            .onErrorReturnItem(false)
    }

    private fun isStandardLeagueConfigCurrentlyActive(leagueConfigurationKey: String): Single<Boolean> {
        return getCurrentLeagueUseCase.execute()
            .map { it as FantasyLeague }
            .map { currentLeague ->
                currentLeague.configurations.isFeatureActive(leagueConfigurationKey)
            }
            .onErrorReturnItem(false)
    }

    fun execute(leagueConfigurationKey: String): Single<Boolean> = when {
        isPremiumLeagueConfig(leagueConfigurationKey) -> {
            isPremiumLeagueConfigCurrentlyActive(leagueConfigurationKey)
        }

        else -> {
            isStandardLeagueConfigCurrentlyActive(leagueConfigurationKey)
        }
    }

}
