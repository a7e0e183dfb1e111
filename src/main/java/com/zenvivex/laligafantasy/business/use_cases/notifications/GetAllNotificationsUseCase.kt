/*
 * Builds one list of notification families from a remote fetch and an in-app family for the
 * current user and league. Both sources are getter properties, so each access makes fresh Singles,
 * and execute zips them into one list with the in-app family at its head.
 */
package com.zenvivex.laligafantasy.business.use_cases.notifications

import app.user.repo.UserRepository

import schedulers.SchedulerProvider

import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueIdUseCase

import inapp.notifications.InAppNotificationRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAllNotificationsUseCase @Inject constructor(
        private val notificationsRepository: InAppNotificationRepository,
        private val userRepository: UserRepository,
        private val getCurrentLeagueIdUseCase: GetCurrentLeagueIdUseCase
) {

    // On failure, the family is loaded without passing the current league id
    private val inAppNotifications: Single<NotificationsFamily> get(){
        // A missing fantasyUserId becomes an empty string. The fallback covers only the league-id
        // lookup and the first load, so a failure fetching the user still fails this Single.
        return userRepository.getCurrentUser().subscribeOn(SchedulerProvider.io()).map { user -> user.fantasyUserId ?: "" }.flatMap { fantasyUserId ->
            getCurrentLeagueIdUseCase.execute().flatMap { currentLeagueId -> notificationsRepository.loadNotificationsFamily(fantasyUserId, currentLeagueId) }.onErrorResumeNext{notificationsRepository.loadNotificationsFamily(fantasyUserId)}
        }
    }

    private val remoteNotifications: Single<MutableList<NotificationsFamily>> get() {
        // The result is copied into a mutable list so the zip below can insert at index 0.
        return notificationsRepository.getRemoteNotifications().subscribeOn(SchedulerProvider.io()).map{ it.toMutableList() }
    }

    // The in-app family is placed first, ahead of the remote ones
    fun execute(): Single<List<NotificationsFamily>> {
        // If either source fails, the whole result fails and no partial list is emitted. Example:
        // remote [A, B] plus in-app F gives [F, A, B].
        val notificationsList: Single<List<NotificationsFamily>> = Single.zip(remoteNotifications, inAppNotifications, {remoteNotifications, inAppNotifications ->
            remoteNotifications.add(0,inAppNotifications)
            return@zip remoteNotifications
        })
        return notificationsList
    }

}
