package com.selvario.pushsdk.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.selvario.pushsdk.datasource.local.room.entity.Geofence
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification

import java.util.Date

/**
 * Rows are soft-deleted through is_deleted unless noted. Date columns hold epoch milliseconds. An
 * empty list makes IN (:ids) match nothing and NOT IN (:ids) match every row. ABORT inserts throw
 * on a duplicate key.
 */
@Dao
interface NotificationDao {
    //Save the notification data to db
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertNotification(notification: Notification)

    // Get notification payloads by geofence IDs
    @Query("SELECT payload FROM notification WHERE geofence_id IN (:ids)")
    suspend fun findNotificationPayloadByGeofenceIds(ids: List<String>): List<String>

    //Check if the notification is present in DB but not deleted and can be triggered by geofence
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM notification 
            WHERE id = :notificationId 
            AND is_deleted = 0 
            AND (
                start_date IS NULL OR 
                datetime(start_date / 1000, 'unixepoch') <= datetime('now')
            ) 
            AND (
                end_date IS NULL OR 
                datetime(end_date / 1000, 'unixepoch') >= datetime('now')
            )
            AND is_pending = 1
        )
    """
    )
    /**
     * Dates are stored in milliseconds, so they are divided by 1000 before 'unixepoch'; for
     * example 90000 becomes 90 seconds. datetime('now') and unixepoch output are both UTC, so the
     * comparison is consistent.
     */
    suspend fun isNotificationPending(notificationId: String): Boolean

    // Insert the geofence data
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertGeofence(geofence: Geofence)

    // Check if the geofence is currently in a state that should be triggered
    @Query(
        """
SELECT COUNT(*) FROM (
    SELECT geofence_ids FROM notification
    WHERE geofence_ids IS NOT NULL 
    AND is_deleted = 0
    AND is_geofence = 1
    AND is_pending = 1
    AND (
        end_date IS NULL 
        OR datetime(:now / 1000, 'unixepoch') <= datetime(end_date / 1000, 'unixepoch') 
        OR datetime(:now / 1000, 'unixepoch') <= datetime('now')
    )
),
json_each(geofence_ids)
WHERE value IN (
    SELECT id FROM geofence 
    WHERE datetime(expiry_time / 1000, 'unixepoch') > datetime(:now / 1000, 'unixepoch')
    AND pending_notification = :pendingNotification
    AND is_deleted = 0
)
    """
    )
    /**
     * Counts one row per matching id inside each notification's geofence_ids JSON array, so a
     * geofence listed by two notifications counts twice. now defaults to the call time.
     */
    suspend fun getActiveGeofenceCount(now: Date = Date(), pendingNotification: Boolean = true): Int

    //Delete the geofence that has expired
    @Query("UPDATE geofence SET is_deleted = 1 WHERE expiry_time <= :now")
    suspend fun deleteExpiredGeofence(now: Date = Date(System.currentTimeMillis()))

    //Delete all the notification based their IDs
    @Query("UPDATE notification SET is_deleted = 1 WHERE id IN (:notificationIds)")
    fun deleteNotificationByIds(notificationIds: List<String>)

    /**
     * start_date and end_date are compared in milliseconds against the current second times 1000,
     * so the bounds have whole-second precision.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM notification WHERE is_deleted = 0 AND is_pending = 1 AND (start_date IS NULL OR start_date <= strftime('%s', 'now') * 1000) AND (end_date IS NULL OR end_date >= strftime('%s', 'now') * 1000) AND (geofence_ids IS NULL OR geofence_ids IN (SELECT DISTINCT value FROM notification, json_each(geofence_ids) WHERE value IN (SELECT geofence.id FROM geofence WHERE expiry_time > strftime('%s', 'now') * 1000))) ORDER BY last_updated DESC")
    suspend fun getActiveNotificationCount(): Int

    /**
     * Returns the row even when is_deleted is 1, unlike containsNotificationId.
     */
    @Query("SELECT * FROM notification WHERE id = :id")
    suspend fun findNotificationById(id: String): Notification?

    // Get Non Entry Triggered Geofences by geofenceIds
    @Query("SELECT * FROM geofence WHERE id IN (:ids) AND entry_triggered = :entryTriggered AND is_deleted = 0")
    suspend fun findNonEntryTriggeredGeoFencesById(
        ids: List<String?>?,
        entryTriggered: Boolean = false
    ): List<Geofence>

    // Get Non Exit Triggered Geofences by geofenceIds
    @Query("SELECT * FROM geofence WHERE id IN (:ids) AND exit_triggered = :exitTriggered AND is_deleted = 0")
    suspend fun findNonExitTriggeredGeoFencesById(
        ids: List<String?>?,
        exitTriggered: Boolean = false
    ): List<Geofence>


    // Delete Geofences by geofenceIds
    @Query("UPDATE geofence SET is_deleted = 1 WHERE id IN (:ids)")
    suspend fun deleteGeofencesByIds(ids: List<String?>)

    //Find the Geofence using the geofence Id
    @Query("SELECT * FROM geofence WHERE id = :id")
    suspend fun findGeoFenceById(id: String): Geofence?

    @Query("SELECT * FROM geofence WHERE id IN (:ids) AND is_deleted = 0")
    suspend fun findGeoFencesByIds(ids: List<String?>?): List<Geofence?>?

    //Update the geofence entry status to triggered based on ids
    @Query("UPDATE geofence SET entry_triggered = :entryTriggered WHERE id IN (:ids)")
    suspend fun updateGeofenceEntryTrigger(ids: List<String?>, entryTriggered: Boolean)

    //Update the geofence exit status to triggered based on ids
    @Query("UPDATE geofence SET exit_triggered = :exitTriggered WHERE id IN (:ids)")
    suspend fun updateGeofenceExitTrigger(ids: List<String?>, exitTriggered: Boolean)

    //Update the geofence pending notification status to triggered based on ids
    @Query("UPDATE geofence SET pending_notification = :pendingNotification WHERE id IN (:ids)")
    suspend fun updateGeofencePendingStatus(ids: List<String?>, pendingNotification: Boolean)

    // Get pending notification geofence ids
    @Query("SELECT id FROM geofence WHERE pending_notification = :pending AND is_deleted = 0 AND id IN (:ids)")
    suspend fun findPendingNotificationGeofenceIds(
        ids: List<String?>?,
        pending: Boolean = true
    ): List<String>

    //Get file names by notification IDs
    @Query("SELECT file_path FROM notification WHERE id IN (:ids) AND file_path is not null AND is_deleted = 0")
    fun getFileNamesByNotificationIds(ids: List<String?>): List<String?>

    //Delete inactive notifications by updating is_deleted to 1 for the ids not in the given list
    @Query("UPDATE notification SET is_deleted = 1 WHERE id NOT IN (:ids) AND is_deleted = 0")
    suspend fun deleteInactiveNotifications(ids: List<String?>?)

    /**
     * Removes rows outright, unlike deleteNotificationByIds, which only sets is_deleted.
     */
    @Query("DELETE FROM notification WHERE id IN (:ids)")
    suspend fun deleteNotificationsIds(ids: List<String>)

    //Check if the notification id is present in DB or not
    @Query("SELECT EXISTS(SELECT 1 FROM notification WHERE id = :notificationId AND is_deleted = 0)")
    suspend fun containsNotificationId(notificationId: String): Boolean

    //Insert the In-App messages in DB
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInAppMessage(inAppMessage: InAppMessage)

    //Fetch the in-app messages from DB given an ID
    @Query("Select * from inapp where id = :id")
    suspend fun findInAppMessageById(id: String): InAppMessage?

    //Fetch all the In-Apps that has not been expired , not been viewed and un-deleted
    //1. status is 0 which means unread status
    //2. expiry_data is null which means ongoing in-app message
    //3. expiry_date > datetime('now') which means in-app message that has not yet expired
    @Query("SELECT id FROM inapp WHERE is_viewed = :isViewed AND is_deleted = 0 AND (expiry_date IS NULL OR datetime(expiry_date / 1000, 'unixepoch') > datetime(:now / 1000, 'unixepoch'))")
    suspend fun getPendingInAppIds(
        isViewed: Boolean = false,
        now: Date = Date(System.currentTimeMillis())
    ): List<String>

    //Fetch all the In-Apps that has not been expired , not been deleted and also not viewed , as well as CustomTriggered
    //1. is_viewed is 0 which means unread status
    //2. expiry_data is null which means ongoing in-app message
    //3. expiry_date > datetime('now') which means in-app message that has not yet expired
    @Query("SELECT * FROM inapp WHERE is_deleted = 0 AND (expiry_date IS NULL OR datetime(expiry_date / 1000, 'unixepoch') > datetime(:now / 1000, 'unixepoch')) AND is_viewed = 0 AND is_custom_triggered = 1 AND custom_identifier = :customIdentifier")
    suspend fun getCustomTriggeredInApps(
        customIdentifier: String,
        now: Date = Date(System.currentTimeMillis())
    ): List<InAppMessage>

    //Update is_viewed state of the in-app message
    @Query("UPDATE inapp SET is_viewed = :isViewed WHERE id IN (:ids) AND is_deleted = 0")
    suspend fun updateInAppMessageViewedStatus(ids: List<String?>, isViewed: Boolean)

    //Mark the viewed in-app messages that have expired or have no expiry as deleted
    @Query("UPDATE inapp SET is_deleted = 1 WHERE is_viewed = 1 AND (expiry_date <= :now OR expiry_date IS NULL)")
    suspend fun deleteViewedInAppMessages(now: Date = Date(System.currentTimeMillis()))

    /**
     * Removes every in-app row physically. The notification table is left as is.
     */
    @Query("DELETE FROM inapp")
    suspend fun deleteAllNotifications()

    //Count the in-app messages that are not deleted, not expired and not viewed
    @Query("SELECT COUNT(*) FROM inapp where is_deleted = 0 AND (expiry_date IS NULL OR expiry_date > datetime('now')) AND is_viewed = 0")
    suspend fun getActiveInAppMessagesCount(): Int

    //Fetch all the viewed in-apps
    //1. status is 1 which means viewed
    //2. expiry_data is null which means ongoing in-app message
    //3. expiry_date > datetime('now') means in-app message has not expired yet
    @Query("SELECT id FROM inApp WHERE is_viewed = 1 AND is_deleted = 0 AND (expiry_date IS NULL OR datetime(expiry_date / 1000, 'unixepoch') > datetime(:now / 1000, 'unixepoch'))")
    suspend fun getViewedInAppMessagesIds(now: Date = Date(System.currentTimeMillis())): List<String>

    /**
     * Reads the attachment-url key under the map object of the extras JSON, and yields null where
     * that key is absent.
     */
    @Query("SELECT JSON_EXTRACT(extras, '\$.map.attachment-url') FROM notification WHERE id IN (:ids) AND is_deleted = 0")
    suspend fun getExpiredFiles(ids: List<String?>): List<String?>?

    //Get the ids of expired geofences linked to geofence notifications
    @Transaction
    @Query("SELECT DISTINCT value FROM notification, json_each(geofence_ids) WHERE value IN (SELECT id FROM geofence WHERE expiry_time <= :now) AND is_deleted = 0 AND is_geofence = 1")
    suspend fun getExpiredGeofenceIds(now: Date = Date(System.currentTimeMillis())): List<String?>?

    @Query("UPDATE notification SET file_content = :contentDownloaded, picture_id = :contentId, file_path = :fileName WHERE action_button_id = :contentId")
    suspend fun updateNotification(contentDownloaded: Boolean, contentId: String, fileName: String)

    @Query("SELECT * FROM notification WHERE id NOT IN (:ids) AND validFrom <= DATETIME('now') AND expiry_date >= DATETIME('now')")
    suspend fun getExpiredNotifications(ids: List<String?>): List<Notification>

    /**
     * Ignores is_deleted, so soft-deleted rows are returned too.
     */
    @Query("SELECT * FROM notification WHERE id IN (:ids)")
    suspend fun getExpiredNotificationsById(ids: List<String?>): List<Notification>

    @Query("SELECT DISTINCT value FROM notification, json_each(geofence_ids) WHERE value IN (SELECT id FROM geofence WHERE expiry_time <= DATETIME('now'))")
    suspend fun getExpiredRunningGeofenceIds(): List<String?>?

    @Query("SELECT EXISTS(SELECT 1 FROM notification WHERE json_extract(geofence_ids, '\$') LIKE '%' || :notificationId || '%' AND entry_triggered = 1 AND is_deleted = 0 AND is_pending = 1 AND is_geofence = 1)")
    suspend fun hasEnteredGeofence(notificationId: String): Boolean

    /**
     * Both geofence checks match the value as a substring of the geofence_ids JSON text, not as an
     * exact array element.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM notification WHERE json_extract(geofence_ids, '\$') LIKE '%' || :notificationId || '%' AND exit_triggered = 1 AND is_deleted = 0 AND is_pending = 1 AND is_geofence = 1)")
    suspend fun hasExitedGeofence(notificationId: String): Boolean

    /**
     * Clearing both flags lets the non-triggered geofence queries, which default to false, pick
     * these geofences up again.
     */
    @Query("UPDATE geofence SET entry_triggered = false, exit_triggered = false WHERE id IN (:geofenceIds)")
    suspend fun resetGeofenceIdsForNotificationData(geofenceIds: List<String>)
}
