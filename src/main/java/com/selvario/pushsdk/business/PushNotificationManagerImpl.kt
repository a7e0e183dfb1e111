/*
 * Shows, clears and cleans up the SDK's push notifications through Android's NotificationManager.
 * Both show paths pass the network notification to the builder, which returns a holder of tag, id
 * and Notification. On Android 8+ the default channel is then ensured, and the holder is posted
 * under its tag and id. Clearing and listing depend on the active-notification query, so below API
 * 23 they only log. File cleanup works in the app's internal files directory, using stored
 * notification ids and downloaded file names.
 */
package com.selvario.pushsdk.business

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.selvario.pushsdk.business.data.NotificationHolder
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import java.io.File

internal class PushNotificationManagerImpl(
    private val manager: NotificationManager,
    private val builder: PushNotificationBuilder,
    private val channelProvider: NotificationChannelProvider,
    private val context: Context
) : PushNotificationManager {
    override suspend fun showNotification(
        notification: com.selvario.pushsdk.datasource.network.entity.Notification
    ) {
        val holder: NotificationHolder = builder.build(notification)

        // Android 8+ drops notifications that have no registered channel, so the default channel
        // is created before every post. Creating a channel that already exists does not reset its
        // user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channelProvider.getDefault())
        }

        manager.notify(holder.tag, holder.id, holder.notification)
    }

    override suspend fun showNotification(
        notification: com.selvario.pushsdk.datasource.network.entity.Notification,
        notificationId: Int,
        carouselIndex: Int
    ) {
        // The explicit id and carousel index go to the builder. If it returns a tag and id already
        // on screen, notify replaces that notification in place.
        val holder: NotificationHolder = builder.build(notification, notificationId, carouselIndex)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channelProvider.getDefault())
        }

        manager.notify(holder.tag, holder.id, holder.notification)
    }

    /**
     * A null entry in tags matches untagged notifications, because contains compares against each
     * notification's nullable tag. For example, ["a", null] cancels the notifications tagged a
     * plus all untagged ones.
     */
    override suspend fun clearNotifications(tags: List<String?>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.activeNotifications.forEach {
                if (tags.contains(it.tag)) {
                    manager.cancel(it.tag, it.id)
                }
            }
        } else {
            PushLog.i("Notifications cannot be cleared below API level 23")
        }
    }

    override suspend fun deleteNotificationFiles(expiredNotifications: List<Notification>) {
        val id = expiredNotifications.map {
            it.id
        }
        val urls = expiredNotifications.map {
            it.downloadedFileName
        }

        // For each id, the folder files/<id> is removed with its contents. The inner loop then
        // deletes every downloaded file from the whole list, so with three ids the names are
        // scanned three times and the later passes find nothing left.
        id.forEach {
            // remove the folder named after the notification id, with its contents
            val path2 = context.filesDir.toString() + "/" + it
            val fileName2 = File(path2)
            if (fileName2.exists()) {
                PushLog.e("Deleting file : ----> $it")
                fileName2.deleteRecursively()
            }
            // remove the downloaded files
            urls.forEach { name ->
                val fPath = context.filesDir.toString() + "/" + name
                val f = File(fPath)
                if (f.exists()) {
                    PushLog.e("Deleting file : ----> $name")
                    // Plain delete removes only a file or an empty directory.
                    f.delete()
                }
            }
        }
    }

    /**
     * Returns the tags, not the numeric ids, of this app's active notifications. Untagged ones are
     * skipped, and the list is empty below API 23.
     */
    override suspend fun getActiveNotificationIDs(): List<String> {
        val list: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.activeNotifications.forEach {
                it.tag?.let { tag ->
                    list.add(tag)
                }
            }
        } else {
            PushLog.i("Active Notifications cannot be obtained below API level 23")
        }
        return list
    }
}
