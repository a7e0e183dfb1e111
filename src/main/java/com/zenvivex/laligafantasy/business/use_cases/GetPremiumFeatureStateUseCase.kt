/*
 * Decides which of four view states a premium feature gets in the current league. Three separate
 * sources are each subscribed on the io scheduler: the current league, the premium app config and
 * whether premium leagues are active. Single.zip combines them once all three have emitted. The
 * result narrows from HIDDEN through NO_PREMIUM to FEATURE_DISABLED or FEATURE_ENABLED, and any
 * error ends in HIDDEN.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase
import schedulers.SchedulerProvider
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case in charge of reporting the state of a requested [PremiumFeaturesTypes]
 */
class GetPremiumFeatureStateUseCase @Inject constructor(private val getCurrentLeagueUseCase: GetCurrentLeagueUseCase,
                                                        private val getAppConfigValueIfEnabledUseCase: GetAppConfigValueIfEnabledUseCase,
                                                        private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase) {

    /**
     * Retrieves if the given [PremiumFeaturesTypes] is available in the AppConfig or not
     */
    private fun isPremiumFeatureAvailable(premiumFeaturesType: PremiumFeaturesTypes): Single<Boolean> {
        // Yields false when the config has another type or fails to load, so a config problem
        // hides the feature instead of failing the caller.
        return getAppConfigValueIfEnabledUseCase.execute(AppConfigTypes.PREMIUM_CONFIG)
            .subscribeOn(SchedulerProvider.io())
            .map {
                when (it) {
                    is AppConfigValuesTypes.PremiumConfig -> it.isPremiumFeatureAvailable(premiumFeaturesType)
                    else -> false
                }
            }
            .onErrorReturnItem(false)
    }

    /**
     * Gets the view state of the [PremiumFeaturesTypes] which indicates which kind of view must be
     * shown to the user.
     *
     * @param premiumFeatureType is the [PremiumFeaturesTypes] type which the user is trying to access
     * or use
     */
    fun execute(premiumFeatureType: PremiumFeaturesTypes) : Single<PremiumFeatureStates> {
        // The league is cast to FantasyLeague; a value of another type raises an error that the
        // final fallback turns into HIDDEN.
        val getCurrentLeague = getCurrentLeagueUseCase.execute()
            .map { it as FantasyLeague }
            .subscribeOn(SchedulerProvider.io())

        val isPremiumFeatureAvailableInAppConfig = isPremiumFeatureAvailable(premiumFeatureType)

        val arePremiumLeaguesActive = arePremiumLeaguesActiveUseCase.execute()
            .subscribeOn(SchedulerProvider.io())

        // Zip emits only after all three succeed; an error from the league or the premium-leagues
        // source makes the whole result HIDDEN.
        return Single.zip(
            getCurrentLeague, isPremiumFeatureAvailableInAppConfig, arePremiumLeaguesActive
        ) {currentLeague, isPremiumFeatureAvailableInAppConfig, arePremiumLeaguesActive ->
            if (!arePremiumLeaguesActive || !isPremiumFeatureAvailableInAppConfig || currentLeague.privacyType == LeaguePrivacyType.PUBLIC) {
                // Public leagues never get any premium state, whatever their premium flag.
                PremiumFeatureStates.HIDDEN
            } else {
                if (!currentLeague.isPremiumLeague) {
                    // Reached only by a private league that is not premium, while the feature is
                    // available in the config and premium leagues are active.
                    PremiumFeatureStates.NO_PREMIUM
                } else {
                    // The league's own configuration is checked with the feature type's key, which
                    // separates a disabled premium feature from an active one.
                    if (!currentLeague.configurations.isFeatureActive(premiumFeatureType.key)) {
                        // the feature is disabled
                        PremiumFeatureStates.FEATURE_DISABLED
                    } else {
                        // the feature is enabled and active
                        PremiumFeatureStates.FEATURE_ENABLED
                    }
                }
            }
        }
            .onErrorReturnItem(PremiumFeatureStates.HIDDEN)
    }
}
