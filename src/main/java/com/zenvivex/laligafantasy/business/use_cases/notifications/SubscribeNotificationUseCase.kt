/*
 * Records a subscription for a notification key. The three codes listed in execute are each saved
 * as marked through the repository, keyed by the current user's fantasy id. Any other key is
 * forwarded unchanged to sendNotificationRequest. In that case the user is not looked up.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import app.user.repo.UserRepository

import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.model.enums.OperationState

import inapp.notifications.InAppNotificationRepository

import io.reactivex.Single

import javax.inject.Inject

class SubscribeNotificationUseCase @Inject constructor(private val userRepository: UserRepository,
                                                       private val notificationsRepository: InAppNotificationRepository){

    /**
     * The current user is fetched first because the stored state is scoped to their fantasyUserId.
     * Every caller in execute passes marked as true.
     */
    private fun saveInAppNotificationSubscription(inAppNotificationType: InAppNotificationTypes, marked: Boolean): Single<OperationState>{
        return userRepository.getCurrentUser()
                .flatMap { user ->
                    notificationsRepository.updateSharedPreferencesState(user.fantasyUserId ?: "",inAppNotificationType, marked)
                }
    }

    fun execute(key : String) : Single<OperationState> {
        // Keys are matched against each type's code by exact string equality, so a key differing
        // only in case falls to the final branch.
        return if ( key == InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS.code) {
            saveInAppNotificationSubscription(InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS, true)
        }
        else if(key == InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP.code){
            saveInAppNotificationSubscription(InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP, true)
        }
        else if(key == InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE.code){
            saveInAppNotificationSubscription(InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE, true)
        }
        else{
            // This also catches codes of other InAppNotificationTypes, such as
            // WARNING_MYTEAM_INVALID_FORMATION.
            return notificationsRepository.sendNotificationRequest(key)
        }
    }
}
