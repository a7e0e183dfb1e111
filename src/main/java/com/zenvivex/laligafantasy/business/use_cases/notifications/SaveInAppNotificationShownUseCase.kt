/*
 * Marks an in-app notification type as shown by first getting the current league id and then
 * passing it, with the type, to the repository's in-memory state update. The returned Single emits
 * the repository's OperationState, and an error from the league-id Single skips the update.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase
import inapp.notifications.InAppNotificationRepository
import io.reactivex.Single
import javax.inject.Inject

class SaveInAppNotificationShownUseCase @Inject constructor(
    private val notificationsRepository: InAppNotificationRepository,
    private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {

    fun execute(inAppTypes: InAppNotificationTypes): Single<OperationState> {
        return getCurrentLeagueIdUseCase.execute()
            .flatMap { currentLeagueId: String ->
                notificationsRepository.updateMemoryState(
                    inAppTypes,
                    if (inAppTypes == InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS) {
                        // The league-conflict warning is recorded without a league id, so its
                        // shown state is not tied to the current league. Every other type is
                        // stored against currentLeagueId.
                        null
                    } else {
                        currentLeagueId
                    }
                )
            }
    }
}
