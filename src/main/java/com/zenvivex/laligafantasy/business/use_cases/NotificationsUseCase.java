/*
 * Gathers and manages the user's notifications by combining the remote notification families,
 * in-app notifications and per-user subscription flags. Reads resolve the user through
 * UserRepository and the league id through CurrentLeaguesRepository, then query
 * NotificationsRepository. Three warning codes are handled locally: subscribing to or
 * unsubscribing from them stores a per-user flag instead of calling the remote endpoints.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.logger.Logger;
import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily;
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem;
import com.zenvivex.laligafantasy.business.model.entities.User;
import com.zenvivex.laligafantasy.business.model.entities.UserFantasy;
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes;
import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.user.repo.UserRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.layer.repositories.notifications.NotificationsRepository;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import javax.inject.Inject;

import static com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE;
import static com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS;
import static com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP;

public final class NotificationsUseCase {

    private final NotificationsRepository notificationsRepository;
    private final UserRepository userRepository;
    private final CurrentLeaguesRepository currentLeaguesRepository;

    @Inject
    public NotificationsUseCase(NotificationsRepository notificationsRepository,
                                UserRepository userRepository,
                                CurrentLeaguesRepository currentLeaguesRepository) {
        this.notificationsRepository = notificationsRepository;
        this.userRepository = userRepository;
        this.currentLeaguesRepository = currentLeaguesRepository;
    }

    /**
     * Fetches the remote families and copies them into a mutable list so an element can be
     * inserted. It then fetches the in-app family for the user and league and prepends it. A
     * failure in the remote fetch or in the user lookup fails the whole Single.
     */
    public Single<List<NotificationsFamily>> getAllNotifications() {
        return notificationsRepository.getRemoteNotifications()
                .map(CollectionsKt::toMutableList)
                .flatMap(notificationFamilies ->
                        userRepository.get()
                                .flatMap(user -> {
                                    Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName() + " -> getCurrentLeagueId()");
                                    // onErrorResumeNext sits after the flatMap, so it also catches
                                    // errors from the league-scoped getInAppNotifications call,
                                    // not only a failed league lookup. An error from the fallback
                                    // call itself is not caught.
                                    return currentLeaguesRepository.getCurrentLeagueId()
                                            .flatMap(it -> notificationsRepository.getInAppNotifications(getFantasyUserId(user), it))
                                            // Without a current league, fall back to the repository's default league argument
                                            .onErrorResumeNext(it -> NotificationsRepository.getInAppNotifications$default(notificationsRepository, getFantasyUserId(user), null, 2, null))
                                            .map(inAppNotificationsFamily -> {
                                                // Index 0 puts the in-app family first, so remote
                                                // families [A, B] become [inApp, A, B].
                                                notificationFamilies.add(0, inAppNotificationsFamily);
                                                return notificationFamilies;
                                            });
                                })
                );
    }

    /**
     * The league id is always looked up, so a league lookup error fails this call even for
     * WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS. For that type the request then discards the id and
     * passes null.
     */
    public Single<NotificationsItem> getInAppNotification(InAppNotificationTypes inAppNotificationType) {
        return userRepository.get()
                .flatMap(user -> {
                    Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName() + " -> getCurrentLeagueId()");
                    return currentLeaguesRepository.getCurrentLeagueId()
                            .flatMap(it ->
                                    notificationsRepository.getInAppNotification(
                                            getFantasyUserId(user), inAppNotificationType,
                                            inAppNotificationType == WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS ? null : it
                                    )
                            );
                });
    }

    /**
     * Keyed by type and league only; unlike the other in-app calls, no user id is passed. It
     * follows the same null-league rule as getInAppNotification.
     */
    public Single<OperationState> saveInAppNotificationShown(InAppNotificationTypes inAppTypes) {
        Logger.Companion.d("FANTASY_LOG -> " + Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName() + " -> getCurrentLeagueId()");
        return currentLeaguesRepository.getCurrentLeagueId().flatMap(it ->
                notificationsRepository.saveInAppNotificationShown(
                        inAppTypes,
                        inAppTypes == WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS ? null : it
                )
        );
    }

    /**
     * The three in-app warning codes become a stored flag set to true, and any other key goes to
     * the repository's remote subscribe. For example, a key equal to
     * WARNING_MARKET_NEGATIVE_BALANCE.getCode() never reaches the remote call.
     */
    public Single<OperationState> subscribeNotification(String key) {
        if (Intrinsics.areEqual(key, WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS.getCode())) {
            return saveInAppNotificationSubscription(WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS, true);
        } else if (Intrinsics.areEqual(key, WARNING_MYTEAM_INCOMPLETE_LINEUP.getCode())) {
            return saveInAppNotificationSubscription(WARNING_MYTEAM_INCOMPLETE_LINEUP, true);
        } else if (Intrinsics.areEqual(key, WARNING_MARKET_NEGATIVE_BALANCE.getCode())){
            return saveInAppNotificationSubscription(WARNING_MARKET_NEGATIVE_BALANCE, true);
        } else {
            return notificationsRepository.subscribeNotification(key);
        }
    }

    /**
     * Mirror of subscribeNotification with the flag set to false. The set of in-app codes must
     * stay identical in both methods.
     */
    public Single<OperationState> unsubscribeNotification(String key) {
        if (Intrinsics.areEqual(key, WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS.getCode())) {
            return saveInAppNotificationSubscription(WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS, false);
        } else if (Intrinsics.areEqual(key, WARNING_MYTEAM_INCOMPLETE_LINEUP.getCode())) {
            return saveInAppNotificationSubscription(WARNING_MYTEAM_INCOMPLETE_LINEUP, false);
        } else if (Intrinsics.areEqual(key, WARNING_MARKET_NEGATIVE_BALANCE.getCode())){
            return saveInAppNotificationSubscription(WARNING_MARKET_NEGATIVE_BALANCE, false);
        } else {
            return notificationsRepository.unsubscribeNotification(key);
        }
    }

    /**
     * Resolves the user on each call and stores the flag under that user's fantasy id.
     */
    private Single<OperationState> saveInAppNotificationSubscription(InAppNotificationTypes inAppNotificationType, boolean marked) {
        return userRepository.get()
                .flatMap(it -> notificationsRepository.saveInAppNotificationSubscription(getFantasyUserId(it), inAppNotificationType, marked));
    }

    /**
     * Returns an empty string instead of null when the user has no UserFantasy or its id is null,
     * so repository calls always receive a non-null id.
     */
    private String getFantasyUserId(User user) {
        UserFantasy userFantasy = user.getUserFantasy();
        String id = userFantasy != null ? userFantasy.getId() : null;
        return id != null ? id : "";
    }
}
