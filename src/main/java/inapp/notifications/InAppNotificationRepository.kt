/*
 * Builds in-app notification items and families by combining a session flag from
 * InAppMemoryDataSource with a stored per-user flag from SharedPreferencesInAppDataSource. It also
 * passes subscription requests through to RemoteInAppDataSource. loadNotificationItem is the base
 * step. loadNotificationsFamily chains three such loads in a fixed order into one family. The
 * update methods write to the memory or preference store, and the methods that change shared state
 * are synchronized on the repository instance.
 */
package inapp.notifications

import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.NotificationsFamily
import com.zenvivex.laligafantasy.business.model.entities.NotificationsItem
import com.zenvivex.laligafantasy.business.model.enums.InAppNotificationTypes
import com.zenvivex.laligafantasy.data_source.remote.requests.NotificationRequest
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppNotificationRepository @Inject constructor(
    private val remoteDataSource: RemoteInAppDataSource,
    private val memoryDataSource: InAppMemoryDataSource,
    private val sharedPreferencesDataSource: SharedPreferencesInAppDataSource
) {

    /**
     * The titles are resolved once, when the singleton is constructed.
     */
    private val inAppTitle = getString2(R.string.in_app)
    private val leaguesWithConflictsTitle = getString2(R.string.leagues_with_conflicts)
    private val lineupWithConflictsTitle = getString2(R.string.lineup_with_conflicts)
    private val negativeBalanceTitle = getString2(R.string.negative_balance_conflict)

    /**
     * Any type without its own branch, including WARNING_MYTEAM_INVALID_FORMATION, gets an empty
     * title.
     */
    private fun titleOf(inAppType: InAppNotificationTypes) = when (inAppType) {
        InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS -> leaguesWithConflictsTitle
        InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP -> lineupWithConflictsTitle
        InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE -> negativeBalanceTitle
        else -> ""
    }

    /**
     * First reads whether this type and league pair was already recorded this session. Then reads
     * the stored per-user flag, which becomes the item's subscribed value. The title and key come
     * from the requested type, not from the mapped one.
     */
    fun loadNotificationItem(
        userId: String,
        inAppType: InAppNotificationTypes,
        leagueId: String?
    ): Single<NotificationsItem> = memoryDataSource.containsNotificationType(inAppType, leagueId)
        .flatMap { wasShownInThisSession ->
            val inAppRealType =
                if (inAppType == InAppNotificationTypes.WARNING_MYTEAM_INVALID_FORMATION) InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP
                else inAppType
            // WARNING_MYTEAM_INVALID_FORMATION reads the stored flag of
            // WARNING_MYTEAM_INCOMPLETE_LINEUP, so both types share one per-user setting.
            sharedPreferencesDataSource.isNotificationShown(userId, inAppRealType)
                .map { isSubscribed ->
                    NotificationsItem(
                        title = titleOf(inAppType),
                        key = inAppType.code,
                        unsubscriptionKey = null,
                        subscribed = isSubscribed,
                        wasShownInThisSession = wasShownInThisSession
                    )
                }
        }

    /**
     * With a leagueId, loads the league-conflict, incomplete-lineup and negative-balance items one
     * after another. Each item is appended to list, and the family is emitted at the end. An error
     * at any step ends the chain without emitting a family.
     */
    fun loadNotificationsFamily(
        userId: String,
        leagueId: String? = null
    ): Single<NotificationsFamily> {
        val list: MutableList<NotificationsItem> = arrayListOf()
        // Without a leagueId, the family is returned with an empty notification list and no stores
        // are read.
        return if (leagueId != null) {
            loadNotificationItem(
                userId, InAppNotificationTypes.WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS, leagueId
            ).map {
                list.add(it)
            }.ignoreElement().andThen(
                loadNotificationItem(
                    userId, InAppNotificationTypes.WARNING_MYTEAM_INCOMPLETE_LINEUP, leagueId
                )
            ).map {
                list.add(it)
            }.ignoreElement().andThen(
                loadNotificationItem(
                    userId, InAppNotificationTypes.WARNING_MARKET_NEGATIVE_BALANCE, leagueId
                )
            ).map {
                list.add(it)
                NotificationsFamily(
                    key = "inapp",
                    title = inAppTitle,
                    notifications = list
                )
            }
        } else {
            Single.just(
                NotificationsFamily(
                    key = "inapp", title = inAppTitle, notifications = list
                )
            )
        }
    }

    fun getRemoteNotifications() = remoteDataSource.fetch()

    suspend fun getRemoteNotificationsSuspend() = remoteDataSource.loadNotificationsSuspend()

    /**
     * Resets the session record to an empty list, so every type and league pair reads as not shown
     * again.
     */
    @Synchronized
    fun clearMemoryCache() {
        memoryDataSource.clear()
    }

    /**
     * The memory record is updated as soon as this is called, because addNotificationType does its
     * put eagerly.
     */
    @Synchronized
    fun updateMemoryState(
        inAppType: InAppNotificationTypes,
        leagueId: String?
    ) = memoryDataSource.addNotificationType(inAppType, leagueId)

    @Synchronized
    fun updateSharedPreferencesState(
        userId: String,
        inAppType: InAppNotificationTypes,
        marked: Boolean
    ) = sharedPreferencesDataSource.markNotificationShown(userId, inAppType, marked)

    /**
     * Sends the key to the subscribe endpoint.
     */
    fun sendNotificationRequest(
        key: String
    ) = remoteDataSource.submitNotificationRequest(NotificationRequest(notificationsType = key))

    /**
     * Sends the key to the unsubscribe endpoint.
     */
    fun sendNotificationUpdate(
        key: String
    ) = remoteDataSource.submitNotificationUpdate(NotificationRequest(notificationsType = key))

    companion object

}
