/*
 * Loads one in-app notification item of a given type for the current user. The user and the
 * current league id are fetched on the io scheduler and zipped, and the repository's load is then
 * chained onto that pair.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import app.user.repo.UserRepository

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase

import inapp.notifications.InAppNotificationRepository

import io.reactivex.Single

import javax.inject.Inject

class GetInAppNotificationUseCase @Inject constructor(private val userRepository: UserRepository, private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase, private val notificationsRepository: InAppNotificationRepository) {

    // No league id is passed for the league-conflicts warning
    fun execute(inAppNotificationType: InAppNotificationTypes): Single<NotificationsItem>{
        val getUserSingle = userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io())
        // The league id is fetched for every type, including the conflicts warning, so a failure
        // here fails the call whatever the type.
        val getCurrentLeagueSingle = getCurrentLeagueIdUseCase.execute().subscribeOn(SchedulerProvider.io())
        // The zipper returns the repository's Single rather than an item, so flatMap { it }
        // unwraps it, and the load starts only after both values arrive. A null fantasyUserId is
        // sent as an empty string.
        return Single.zip(getUserSingle, getCurrentLeagueSingle, {user, currentLeagueId ->
            notificationsRepository.loadNotificationItem(user.fantasyUserId ?: "", inAppNotificationType, if(inAppNotificationType == InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS) null else currentLeagueId)
        }).flatMap { it }
    }

}
