/*
 * Turns a received push notification into an Android notification, wrapped in a NotificationHolder
 * with its numeric id, tag, type, contents and remote views. Both public overloads prepare remote
 * views and a content intent, then hand off to the private build. That build applies the theme,
 * the personalised title and message, the style and the sound handling to one shared
 * NotificationCompat.Builder. Notification volume is kept in step with PushDataStore, so carousel
 * and non-carousel builds depend on each other's stored value.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.selvario.pushsdk.PushTheme
import com.selvario.pushsdk.business.data.NotificationHolder
import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.NotificationContent

internal class PushNotificationBuilderImpl(
    private val context: Context,
    private val pushTheme: PushTheme,
    private val pushDataStore: PushDataStore,
    private val builder: NotificationCompat.Builder,
    private val audioManager: AudioManager,
    private val bitmapService: NotificationBitmapService,
    private val remoteViewFactory: NotificationRemoteViewFactory,
    private val pendingIntentProvider: NotificationPendingIntentProvider,
    private val notificationIdGenerator: NotificationIdGenerator
) : PushNotificationBuilder {
    /**
     * A freshly generated id makes each call a new notification, and muteSound is false, so sound
     * is never muted here.
     */
    override suspend fun build(notification: Notification) : NotificationHolder {
        val id = notificationIdGenerator.generate()
        val remoteViews = remoteViewFactory.create(notification, id)
        val intent = pendingIntentProvider.getContentPendingIntent(context, notification)
        return build(notification, id, remoteViews, intent, false)
    }

    /**
     * Reuses the caller's id, so showing another carousel index replaces the existing
     * notification; muteSound is true.
     */
    override suspend fun build(notification: Notification, notificationId: Int, carouselIndex: Int) : NotificationHolder {
        val remoteViews = remoteViewFactory.create(notification, notificationId, carouselIndex)
        val intent = pendingIntentProvider.getContentPendingIntent(context.applicationContext, notification)
        return build(notification, notificationId, remoteViews, intent, true)
    }

    /**
     * Takes the remote views and intent prepared by the overloads; muteSound only has an effect
     * when the notification type is CAROUSEL.
     */
    @Suppress("DEPRECATION")
    private suspend fun build(notification: Notification, notificationId: Int, remoteViewsHolder: NotificationRemoteViewHolder, contentIntent: PendingIntent? = null, muteSound: Boolean? = null) : NotificationHolder {
        // Placeholders in the title and message are filled from notification.replacements using
        // the stored personalisation schema.
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        val title = notification.title.replacements(notification.replacements, personalisationSchema)
        val message = notification.message.replacements(notification.replacements, personalisationSchema)

        // The builder is shared across calls, so the style, content view and large icon are set
        // again each time to clear what an earlier rich-image or carousel build left behind.
        builder.setAutoCancel(true)
            .setSmallIcon(pushTheme.smallIconRes)
            .setLargeIcon(bitmapService.getLargeNotificationIcon(pushTheme.largeIconRes))
            .setWhen(notification.time)
            .setContentTitle(title)
            .setContentText(message)
            .setColor(ContextCompat.getColor(context, pushTheme.color))
            .setCustomContentView(remoteViewsHolder.contentView)
            .setStyle(null)
            .setOnlyAlertOnce(audioManager.isSilentMode())
            .setCustomBigContentView(remoteViewsHolder.contentBigView)

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        // Any rich-image content drops the large icon and shows the custom views inside the system
        // decoration.
        if (notification.contents.any { it.presentation == NotificationContent.PresentationType.RICH_IMAGE }) {
            builder.setLargeIcon(null)
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }

        // Read before the carousel branch can set the volume to 0, so the level before muting can
        // be saved.
        val currentVolume = audioManager.getVolume()

        if (notification.type == Notification.Type.CAROUSEL) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(null)
            builder.setLargeIcon(null)

            // We mute Carousel sounds
            if (muteSound == true) {
                audioManager.setNotificationVolume(0)
                // Example: volume 5 is saved, then set to 0; a later carousel index sees 0 and
                // stores nothing, so the saved 5 is kept.
                if (currentVolume != 0) {
                    pushDataStore.setNotificationVolume(currentVolume)
                }
            }
        } else {
            // Compare the volume with the last-stored volume, if they differ we will
            // store the current volume and update the audio manager
            val storedVolume = pushDataStore.getNotificationVolume()
            // Example: stored 5, current 3, so the audio manager is set to 3 and 3 is stored.
            if (currentVolume != storedVolume) {
                audioManager.setNotificationVolume(currentVolume)
                pushDataStore.setNotificationVolume(currentVolume)
            }
        }

        // The tag is the notification's string id, while id is the numeric id used to show it.
        return NotificationHolder(
            id = notificationId,
            tag = notification.id,
            type = notification.type,
            contents = notification.contents,
            remoteView = remoteViewsHolder,
            notification = builder.build()
        )
    }
}
