/*
 * Turns a notification key into an unsubscribe operation. Three known warning types are matched by
 * their code and stored as unsubscribed (false) for the current user in the notification
 * repository's preference state. Any other key is forwarded unchanged to sendNotificationUpdate.
 * Both paths return the repository's Single<OperationState> without further mapping.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import inapp.notifications.InAppNotificationRepository
import io.reactivex.Single
import javax.inject.Inject

class UnsubscribeNotificationUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationsRepository: InAppNotificationRepository
) {

    /**
     * Loads the current user first, then writes the flag under that user's fantasy id. A null id
     * is replaced by an empty string rather than failing the chain.
     */
    private fun saveInAppNotificationSubscription(
        inAppNotificationType: InAppNotificationTypes, marked: Boolean
    ): Single<OperationState> {
        return userRepository.getCurrentUser().flatMap { user ->
            notificationsRepository.updateSharedPreferencesState(
                user.fantasyUserId ?: "", inAppNotificationType, marked
            )
        }
    }

    fun execute(key: String): Single<OperationState> {
        // Keys are compared exactly against each enum's code, so a key that differs only in letter
        // case goes to the else branch.
        return when (key) {
            InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS.code -> {
                saveInAppNotificationSubscription(
                    InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS,
                    false
                )
            }
            InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP.code -> {
                saveInAppNotificationSubscription(
                    InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP,
                    false
                )
            }
            InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE.code -> {
                saveInAppNotificationSubscription(
                    InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE,
                    false
                )
            }
            else -> {
                notificationsRepository.sendNotificationUpdate(key)
            }
        }
    }
}
