/*
 * Reads and writes the notification, geofence and in-app tables with hand-written SQL on the Room
 * database's writable connection. Each suspending method runs its statement through io on the IO
 * dispatcher. Id lists become placeholders through marks, and Boolean and Date arguments are
 * encoded by arg. Result rows are rebuilt by the cursor readers notification, geofence and inApp.
 * Notification rows point to geofences through geofenceId, and geofence rows point back through
 * notificationDataId; isNotificationPending and hasEnteredGeofence join on these links.
 */
package com.selvario.pushsdk.datasource.local.room.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.selvario.pushsdk.datasource.local.room.entity.Geofence
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.local.room.entity.TRIGGER
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.OPTIONS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * [NotificationDao] on the tables NotificationDatabase_Impl creates: NotificationData,
 * GeoFenceData and InAppMessage. Rows are deleted rather than flagged, a geofence notification is
 * pending while its geofence's pendingNotification is set, and an in-app message is live until
 * its expiryTime.
 */
class NotificationDao_Impl(private val database: RoomDatabase) : NotificationDao {

    /**
     * No type converters are registered because arg encodes Boolean as 1 or 0 and Date as epoch
     * milliseconds, and the readers below decode them the same way, so stored values must keep
     * those encodings.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        /**
         * Table names are interpolated into the SQL text. Only these constants and marks are
         * spliced in; every value goes through a placeholder.
         */
        private const val N = "NotificationData"
        private const val G = "GeoFenceData"
        private const val I = "InAppMessage"
    }

    /**
     * Switches to Dispatchers.IO and runs block with the writable database as receiver.
     * deleteNotificationByIds and getFileNamesByNotificationIds skip this and run on the caller's
     * thread.
     */
    private suspend fun <T> io(block: SupportSQLiteDatabase.() -> T): T =
        withContext(Dispatchers.IO) { database.openHelper.writableDatabase.block() }

    /**
     * Builds one placeholder per element, so three ids give "(?,?,?)". A null or empty list gives
     * "()", which SQLite reads as an empty set: IN then matches no row, and NOT IN matches every
     * row.
     */
    private fun marks(ids: List<*>?) = "(" + ids.orEmpty().joinToString(",") { "?" } + ")"

    /**
     * Encodes a bound value the way the readers decode it. true becomes 1 and false becomes 0, a
     * Date becomes its epoch milliseconds, and anything else passes through unchanged.
     */
    private fun arg(v: Any?): Any? = when (v) {
        is Boolean -> if (v) 1 else 0
        is Date -> v.time
        else -> v
    }

    /**
     * Encodes the arguments, reads each row with read, and closes the cursor through use even if
     * read throws. An empty result gives an empty list.
     */
    private fun <T> SupportSQLiteDatabase.rows(sql: String, args: List<Any?>, read: (Cursor) -> T): List<T> =
        query(SimpleSQLiteQuery(sql, args.map(::arg).toTypedArray())).use { c ->
            val out = ArrayList<T>()
            while (c.moveToNext()) out.add(read(c))
            out
        }

    private fun SupportSQLiteDatabase.exec(sql: String, args: List<Any?>) = execSQL(sql, args.map(::arg).toTypedArray())

    /**
     * Expects a COUNT(*) query, which always yields exactly one row, so first() cannot fail. The
     * result is true when the count is at least one.
     */
    private fun SupportSQLiteDatabase.exists(sql: String, args: List<Any?>) = rows(sql, args) { it.getLong(0) }.first() > 0

    /**
     * Looks columns up by name and throws IllegalArgumentException if the name is absent; a NULL
     * value comes back as null.
     */
    private fun Cursor.str(col: String): String? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(col: String): Long? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getLong(it) }
    /**
     * A stored 1 reads as true; 0 and NULL both read as false.
     */
    private fun Cursor.bool(col: String) = long(col) == 1L

    /**
     * Each column read with !! must be non-NULL, or this throws NullPointerException. geofenceId
     * alone may be NULL.
     */
    private fun Cursor.notification() = Notification(
        str("id")!!, long("ttl")!!.toInt(), str("contentId")!!, str("payload")!!, str("replacements")!!,
        str("downloadedFileName")!!, long("contentTTl")!!.toInt(), bool("isContentDownloaded"), str("geofenceId"),
        Date(long("modificationDate")!!),
    )

    /**
     * trigger must hold a GeofenceTrigger name, as insertGeofence writes it, or valueOf throws
     * IllegalArgumentException. A NULL expiration gives a null Date, which the queries below treat
     * as never expiring.
     */
    private fun Cursor.geofence() = Geofence(
        str("id")!!, str("segmentId"), getDouble(getColumnIndexOrThrow("latitude")), getDouble(getColumnIndexOrThrow("longitude")),
        getFloat(getColumnIndexOrThrow("radius")), str("vertices")!!, long("expiration")?.let(::Date), Date(long("createdAt")!!),
        bool("repeat"), GeofenceTrigger.valueOf(str("trigger")!!), bool("pendingNotification"), str("notificationDataId"),
        bool("entryTriggered"), bool("exitTriggered"),
    )

    /**
     * type, trigger and alignment are stored as enum names and decoded with valueOf, so renaming
     * an enum constant makes existing rows unreadable.
     */
    private fun Cursor.inApp() = InAppMessage(
        str("id")!!, InApp.TYPE.valueOf(str("type")!!), str("customEvent"), str("ctaLabel"), str("closeLabel"),
        TRIGGER.valueOf(str("trigger")!!), str("title"), str("message"), str("downloadUrl"), str("targetUrl"), bool("isViewed"),
        str("payload")!!, Date(long("time")!!), Date(long("expiryTime")!!), str("alignment")?.let(OPTIONS::valueOf),
        str("replacements"), long("ttl")!!.toInt(),
    )

    private fun SupportSQLiteDatabase.put(table: String, conflict: Int, vararg values: Pair<String, Any?>) {
        val cv = ContentValues()
        // Values are encoded by arg first, so Booleans arrive as Int and Dates as Long. Anything
        // that is neither null nor one of the four numeric types, such as a String, is stored
        // through toString.
        values.forEach { (k, v) ->
            when (val a = arg(v)) {
                null -> cv.putNull(k)
                is Int -> cv.put(k, a)
                is Long -> cv.put(k, a)
                is Double -> cv.put(k, a)
                is Float -> cv.put(k, a)
                else -> cv.put(k, a.toString())
            }
        }
        insert(table, conflict, cv)
    }

    /**
     * CONFLICT_ABORT makes an insert that breaks a table constraint throw to the caller rather
     * than overwrite the existing row.
     */
    override suspend fun insertNotification(notification: Notification) = io {
        with(notification) {
            put(N, SQLiteDatabase.CONFLICT_ABORT, "id" to id, "ttl" to ttl, "contentId" to contentId, "payload" to payload,
                "replacements" to replacements, "downloadedFileName" to downloadedFileName, "contentTTl" to contentTTl,
                "isContentDownloaded" to isContentDownloaded, "geofenceId" to geofenceId, "modificationDate" to modificationDate)
        }
    }

    override suspend fun findNotificationPayloadByGeofenceIds(ids: List<String>) =
        io { rows("SELECT payload FROM $N WHERE geofenceId IN ${marks(ids)}", ids) { it.getString(0) } }

    /**
     * A notification counts as pending when it has no geofence, or when its geofence has
     * pendingNotification set. For example, geofenceId "g1" with pendingNotification 0 gives
     * false, and so does an unknown notification id.
     */
    override suspend fun isNotificationPending(notificationId: String) = io {
        exists("SELECT COUNT(*) FROM $N WHERE id = ? AND (geofenceId IS NULL OR geofenceId IN (SELECT id FROM $G WHERE pendingNotification = 1))", listOf(notificationId))
    }

    override suspend fun insertGeofence(geofence: Geofence) = io {
        with(geofence) {
            put(G, SQLiteDatabase.CONFLICT_ABORT, "id" to id, "segmentId" to segmentId, "latitude" to latitude, "longitude" to longitude,
                "radius" to radius, "vertices" to vertices, "expiration" to expiration, "createdAt" to createdAt, "repeat" to repeat,
                "trigger" to trigger.name, "pendingNotification" to pendingNotification, "notificationDataId" to notificationDataId,
                "entryTriggered" to entryTriggered, "exitTriggered" to exitTriggered)
        }
    }

    /**
     * A NULL expiration counts as active. The arguments bind in placeholder order: now first, then
     * the flag.
     */
    override suspend fun getActiveGeofenceCount(now: Date, pendingNotification: Boolean) = io {
        rows("SELECT COUNT(*) FROM $G WHERE (expiration IS NULL OR expiration > ?) AND pendingNotification = ?", listOf(now, pendingNotification)) { it.getInt(0) }.first()
    }

    /**
     * A NULL expiration never compares as <= now, so geofences without an expiry are kept.
     */
    override suspend fun deleteExpiredGeofence(now: Date) = io { exec("DELETE FROM $G WHERE expiration <= ?", listOf(now)) }

    override fun deleteNotificationByIds(notificationIds: List<String>) =
        database.openHelper.writableDatabase.exec("DELETE FROM $N WHERE id IN ${marks(notificationIds)}", notificationIds)

    override suspend fun getActiveNotificationCount() = io { rows("SELECT COUNT(*) FROM $N", emptyList()) { it.getInt(0) }.first() }

    override suspend fun findNotificationById(id: String) = io { rows("SELECT * FROM $N WHERE id = ?", listOf(id)) { it.notification() }.firstOrNull() }

    /**
     * Argument order follows the SQL. The ids fill the IN placeholders first, and the flag fills
     * the last one.
     */
    override suspend fun findNonEntryTriggeredGeoFencesById(ids: List<String?>?, entryTriggered: Boolean) =
        io { rows("SELECT * FROM $G WHERE id IN ${marks(ids)} AND entryTriggered = ?", ids.orEmpty() + entryTriggered) { it.geofence() } }

    override suspend fun findNonExitTriggeredGeoFencesById(ids: List<String?>?, exitTriggered: Boolean) =
        io { rows("SELECT * FROM $G WHERE id IN ${marks(ids)} AND exitTriggered = ?", ids.orEmpty() + exitTriggered) { it.geofence() } }

    override suspend fun deleteGeofencesByIds(ids: List<String?>) = io { exec("DELETE FROM $G WHERE id IN ${marks(ids)}", ids) }

    override suspend fun findGeoFenceById(id: String) = io { rows("SELECT * FROM $G WHERE id = ?", listOf(id)) { it.geofence() }.firstOrNull() }

    override suspend fun findGeoFencesByIds(ids: List<String?>?): List<Geofence?>? =
        io { rows("SELECT * FROM $G WHERE id IN ${marks(ids)}", ids.orEmpty()) { it.geofence() } }

    /**
     * Here the flag comes first because its placeholder precedes the IN list. An empty id list
     * updates no row.
     */
    override suspend fun updateGeofenceEntryTrigger(ids: List<String?>, entryTriggered: Boolean) =
        io { exec("UPDATE $G SET entryTriggered = ? WHERE id IN ${marks(ids)}", listOf<Any?>(entryTriggered) + ids) }

    override suspend fun updateGeofenceExitTrigger(ids: List<String?>, exitTriggered: Boolean) =
        io { exec("UPDATE $G SET exitTriggered = ? WHERE id IN ${marks(ids)}", listOf<Any?>(exitTriggered) + ids) }

    override suspend fun updateGeofencePendingStatus(ids: List<String?>, pendingNotification: Boolean) =
        io { exec("UPDATE $G SET pendingNotification = ? WHERE id IN ${marks(ids)}", listOf<Any?>(pendingNotification) + ids) }

    override suspend fun findPendingNotificationGeofenceIds(ids: List<String?>?, pending: Boolean) =
        io { rows("SELECT id FROM $G WHERE pendingNotification = ? AND id IN ${marks(ids)}", listOf<Any?>(pending) + ids.orEmpty()) { it.getString(0) } }

    override fun getFileNamesByNotificationIds(ids: List<String?>) =
        database.openHelper.writableDatabase.rows("SELECT downloadedFileName FROM $N WHERE id IN ${marks(ids)}", ids) { it.getString(0) }

    /**
     * Deletes every notification whose id is not listed. With a null or empty list, NOT IN ()
     * matches every row, so the whole table is cleared.
     */
    override suspend fun deleteInactiveNotifications(ids: List<String?>?) = io { exec("DELETE FROM $N WHERE id NOT IN ${marks(ids)}", ids.orEmpty()) }

    override suspend fun deleteNotificationsIds(ids: List<String>) = io { exec("DELETE FROM $N WHERE id IN ${marks(ids)}", ids) }

    override suspend fun containsNotificationId(notificationId: String) = io { exists("SELECT COUNT(*) FROM $N WHERE id = ?", listOf(notificationId)) }

    override suspend fun insertInAppMessage(inAppMessage: InAppMessage) = io {
        with(inAppMessage) {
            // CONFLICT_REPLACE makes a message that clashes on a constraint replace the stored
            // row, including its isViewed flag.
            put(I, SQLiteDatabase.CONFLICT_REPLACE, "id" to id, "type" to type.name, "customEvent" to customEvent, "ctaLabel" to ctaLabel,
                "closeLabel" to closeLabel, "trigger" to trigger.name, "title" to title, "message" to message, "downloadUrl" to downloadUrl,
                "targetUrl" to targetUrl, "isViewed" to isViewed, "payload" to payload, "time" to time, "expiryTime" to expiryTime,
                "alignment" to alignment?.name, "replacements" to replacements, "ttl" to ttl)
        }
    }

    override suspend fun findInAppMessageById(id: String) = io { rows("SELECT * FROM $I WHERE id = ?", listOf(id)) { it.inApp() }.firstOrNull() }

    /**
     * expiryTime must be strictly after now, so a message that expires exactly at now is excluded.
     */
    override suspend fun getPendingInAppIds(isViewed: Boolean, now: Date) =
        io { rows("SELECT id FROM $I WHERE isViewed = ? AND expiryTime > ?", listOf(isViewed, now)) { it.getString(0) } }

    override suspend fun getCustomTriggeredInApps(customIdentifier: String, now: Date) = io {
        // trigger is quoted in backticks because TRIGGER is an SQL keyword. Only unviewed,
        // unexpired messages whose trigger is CUSTOM and whose customEvent equals customIdentifier
        // match.
        rows("SELECT * FROM $I WHERE isViewed = 0 AND expiryTime > ? AND `trigger` = ? AND customEvent = ?", listOf(now, TRIGGER.CUSTOM.name, customIdentifier)) { it.inApp() }
    }

    override suspend fun updateInAppMessageViewedStatus(ids: List<String?>, isViewed: Boolean) =
        io { exec("UPDATE $I SET isViewed = ? WHERE id IN ${marks(ids)}", listOf<Any?>(isViewed) + ids) }

    override suspend fun deleteViewedInAppMessages(now: Date) = io { exec("DELETE FROM $I WHERE isViewed = 1 AND expiryTime <= ?", listOf(now)) }

    override suspend fun deleteAllNotifications() = io { exec("DELETE FROM $I", emptyList()) }

    /**
     * Uses the time at the call rather than a passed-in now.
     */
    override suspend fun getActiveInAppMessagesCount() =
        io { rows("SELECT COUNT(*) FROM $I WHERE isViewed = 0 AND expiryTime > ?", listOf(Date())) { it.getInt(0) }.first() }

    override suspend fun getViewedInAppMessagesIds(now: Date) =
        io { rows("SELECT id FROM $I WHERE isViewed = 1 AND expiryTime > ?", listOf(now)) { it.getString(0) } }

    override suspend fun getExpiredFiles(ids: List<String?>): List<String?>? =
        io { rows("SELECT downloadedFileName FROM $N WHERE id IN ${marks(ids)}", ids) { it.getString(0) } }

    override suspend fun getExpiredGeofenceIds(now: Date): List<String?>? =
        io { rows("SELECT id FROM $G WHERE expiration <= ?", listOf(now)) { it.getString(0) } }

    /**
     * Matches on contentId, so every notification that shares that content is updated together.
     */
    override suspend fun updateNotification(contentDownloaded: Boolean, contentId: String, fileName: String) =
        io { exec("UPDATE $N SET isContentDownloaded = ?, downloadedFileName = ? WHERE contentId = ?", listOf(contentDownloaded, fileName, contentId)) }

    override suspend fun getExpiredNotifications(ids: List<String?>) =
        io { rows("SELECT * FROM $N WHERE id NOT IN ${marks(ids)}", ids) { it.notification() } }

    override suspend fun getExpiredNotificationsById(ids: List<String?>) =
        io { rows("SELECT * FROM $N WHERE id IN ${marks(ids)}", ids) { it.notification() } }

    override suspend fun getExpiredRunningGeofenceIds(): List<String?>? =
        io { rows("SELECT id FROM $G WHERE expiration <= ?", listOf(Date())) { it.getString(0) } }

    /**
     * True when any geofence linked through notificationDataId has entryTriggered set;
     * hasExitedGeofence does the same for exitTriggered.
     */
    override suspend fun hasEnteredGeofence(notificationId: String) =
        io { exists("SELECT COUNT(*) FROM $G WHERE notificationDataId = ? AND entryTriggered = 1", listOf(notificationId)) }

    override suspend fun hasExitedGeofence(notificationId: String) =
        io { exists("SELECT COUNT(*) FROM $G WHERE notificationDataId = ? AND exitTriggered = 1", listOf(notificationId)) }

    /**
     * Clears both trigger flags so the geofences can record entry and exit again.
     * pendingNotification is left unchanged.
     */
    override suspend fun resetGeofenceIdsForNotificationData(geofenceIds: List<String>) =
        io { exec("UPDATE $G SET entryTriggered = 0, exitTriggered = 0 WHERE id IN ${marks(geofenceIds)}", geofenceIds) }
}
