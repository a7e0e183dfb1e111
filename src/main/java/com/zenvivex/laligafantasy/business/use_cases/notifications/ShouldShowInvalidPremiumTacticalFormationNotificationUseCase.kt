/*
 * Decides whether to warn the user that their team's formation is invalid. execute first checks
 * the stored state of the WARNING_MYTEAM_INVALID_FORMATION in-app notification. Only when that
 * check passes does it run three lookups in parallel on the io scheduler: the current lineup's
 * formation, the standard formations and the premium tactics feature state. If the notification
 * check fails, the lookups are never subscribed to.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes
import com.zenvivex.laligafantasy.business.model.entities.TacticalFormation
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import com.zenvivex.laligafantasy.business.use_cases.GetMyLineupUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetPremiumFeatureStateUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetStandardTacticalFormationsUseCase

import io.reactivex.Single

import javax.inject.Inject

class ShouldShowInvalidPremiumTacticalFormationNotificationUseCase @Inject constructor(
        private val getInAppNotificationUseCase: GetInAppNotificationUseCase,
        private val getStandardTacticalFormationsUseCase: GetStandardTacticalFormationsUseCase,
        private val getMyLineupUseCase: GetMyLineupUseCase,
        private val getPremiumFeatureStateUseCase: GetPremiumFeatureStateUseCase
) {

    private fun getMyLastLineupFormation(): Single<TacticalFormation> {
        return getMyLineupUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .map { lineup ->
                    TacticalFormation.getFromSimplifiedTacticalFormation(lineup.formation?.simplifiedTacticalFormation ?: emptyList())
                }
    }

    private fun meetNotificationRequirementsToBeShown(): Single<Boolean> {
        return Single.zip(
                getMyLastLineupFormation(),
                getStandardTacticalFormationsUseCase.execute().subscribeOn(SchedulerProvider.io()),
                getPremiumFeatureStateUseCase.execute(AppConfigValuesTypes.PremiumConfig.PremiumFeaturesTypes.TACTICS).subscribeOn(SchedulerProvider.io()),
                { lastTacticalFormation: TacticalFormation,
                  standardTacticalFormations: List<TacticalFormation>,
                  tacticsPremiumConfigState: PremiumFeatureStates ->
                    val meetRequirements = tacticsPremiumConfigState == PremiumFeatureStates.FEATURE_DISABLED
                            && standardTacticalFormations.contains(lastTacticalFormation).not()
                    // The result is true only when tactics is FEATURE_DISABLED and the lineup's
                    // formation is missing from the standard list, matched through
                    // TacticalFormation equality. For example, with the feature in any other
                    // state, a non-standard formation still gives false.
                    meetRequirements
                })

    }

    private fun shouldShowNotification(): Single<Boolean> {
        return getInAppNotificationUseCase
                .execute(InAppNotificationTypes.WARNING_MYTEAM_INVALID_FORMATION)
                .map {
                    // A null subscribed flag counts as not subscribed.
                    it.subscribed == true && !it.wasShownInThisSession
                }
    }

    fun execute(): Single<Boolean> {
        return shouldShowNotification()
                .flatMap { shouldShowNotification ->
                    if (shouldShowNotification) {
                        meetNotificationRequirementsToBeShown()
                    } else {
                        // This always emits false here, skipping the lineup, formations and
                        // premium lookups.
                        Single.just(shouldShowNotification)
                    }
                }
    }
}
