/*
 * Produces the premium league configuration options to offer, or an empty list when premium
 * leagues are not active. execute first asks ArePremiumLeaguesActiveUseCase, and only on true does
 * it load the repository options and the sorted premium features in parallel on the io scheduler.
 * It keeps features that are available and not coming soon, in the features' sorted order, and
 * maps each one to a copy of the option with the same key. Any error in that combining step yields
 * an empty list.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase

import io.reactivex.Single

import javax.inject.Inject

import app.renvotia.RenvoTiaRepository

class GetAvailableSortedPremiumLeagueConfigurationsUseCase @Inject constructor(
    private val premiumLeagueConfigurationsRepository: RenvoTiaRepository,
    private val getSortedPremiumFeaturesUseCase: GetSortedPremiumFeaturesUseCase,
    private val arePremiumLeaguesActiveUseCase: ArePremiumLeaguesActiveUseCase,
)   {

    /**
     * The result follows the order of sortedPremiumFeatures, not the repository's order. A feature
     * with no option matching its key becomes null and is dropped by filterNotNull. Each match is
     * returned through getCopy rather than as the repository's own instance.
     */
    private fun getSortedAvailablePremiumFeatures(): Single<List<LeagueConfigurationOption>> {
        return Single.zip(
            premiumLeagueConfigurationsRepository.getOrFetch().subscribeOn(SchedulerProvider.io()),
            getSortedPremiumFeaturesUseCase.execute().subscribeOn(SchedulerProvider.io())
        ) { leaguePremiumConfigs: List<LeagueConfigurationOption>, sortedPremiumFeatures: List<AppConfigValuesTypes.PremiumConfig.PremiumFeature> ->
            sortedPremiumFeatures
                .filter { it.isAvailable && !it.isComingSoon }
                .map { feature ->
                    leaguePremiumConfigs.find {
                        // If several options share a key, find returns only the first.
                        it.key == feature.type.key
                    }?.getCopy()
                }.filterNotNull()
        }
            .onErrorReturnItem(emptyList())

    }

    /**
     * An error from the active check is not caught here and reaches the subscriber, unlike errors
     * from the feature lookup.
     */
    fun execute(): Single<List<LeagueConfigurationOption>> {
        return arePremiumLeaguesActiveUseCase
            .execute()
            .flatMap { shouldShowPremiumFeatures ->
                if(shouldShowPremiumFeatures)
                    getSortedAvailablePremiumFeatures()
                else
                    Single.just(emptyList())
            }
    }
}
