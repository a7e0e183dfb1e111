/*
 * Builds the PendingIntents that a shown push notification fires. Content taps and link taps open
 * an SDK activity; the demo activity is chosen when the notification is marked demo. Carousel
 * button taps broadcast to a receiver instead. Every intent carries an "IntentType" extra, which
 * is the ordinal of a `NotificationPendingIntentProvider.Type`, so reordering that enum changes
 * what existing extras mean. The content path suspends because it reads the personalisation schema
 * and, for polls, the device id from `PushDataStore`.
 */
package com.selvario.pushsdk.business

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.selvario.pushsdk.appcomponents.DemoPushSDKActivity
import com.selvario.pushsdk.appcomponents.NotificationEventReceiver
import com.selvario.pushsdk.appcomponents.PushSDKActivity
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification

/**
 * `intentFlags` is passed unchanged to every `PendingIntent` factory call here. `pushDataStore` is
 * read only on the suspending content path.
 */
class NotificationPendingIntentProviderImpl(
    private val gson: Gson,
    private val intentFlags: Int,
    private val pushDataStore: PushDataStore
) : NotificationPendingIntentProvider {

    /**
     * Builds the base activity intent that all activity-bound paths share. It is bound to the
     * application context and carries only the push id under "EventPushId". Callers then add the
     * type and URL extras.
     */
    private fun getPushSDKActivityIntent(context: Context, pushId: String, isDemo: Boolean): Intent {
        val activityClass =
            if (!isDemo) PushSDKActivity::class.java else DemoPushSDKActivity::class.java
        return Intent(context.applicationContext, activityClass).apply {
            putExtra("NotificationPendingIntent.EventPushId", pushId)
        }
    }

    override fun getButtonPendingIntent(
        parentContext: Context,
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int
    ): PendingIntent {
        // Goes to the broadcast receiver rather than an activity, so a carousel button press can
        // be handled without opening UI.
        val intent = Intent(parentContext, NotificationEventReceiver::class.java)
        intent.putExtras(Bundle().apply {
            putInt(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.CAROUSEL_NAVIGATION.ordinal
            )
            putInt("NotificationPendingIntent.NotificationId", notificationId)
            // The whole notification travels as Gson JSON, so the receiver can rebuild it without
            // another lookup. The receiver must read the exact key spellings used here, including
            // "CarousalIndex".
            putString("NotificationPendingIntent.Notification", gson.toJson(notification))
            putInt("NotificationPendingIntent.CarousalIndex", carouselIndex)
        })
        // Draws a request code from 2000..3000, both ends inclusive. PendingIntents whose intents
        // match under `filterEquals`, which ignores extras, are told apart only by this code.
        val rnds = (2000..3000).random()
        return PendingIntent.getBroadcast(
            parentContext,
            rnds,
            intent,
            intentFlags
        )
    }

    override suspend fun getContentPendingIntent(
        context: Context,
        notification: Notification
    ): PendingIntent {
        // Read once here and passed to both the standard and the poll builders for URL placeholder
        // replacement.
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        val intent =
            when (notification.type) {
                Notification.Type.STANDARD -> getStandardNotificationIntent(context, notification, personalisationSchema)
                Notification.Type.CAROUSEL -> {
                    // A carousel or video with no contents yields null, which falls through to the
                    // NONE fallback below.
                    if (notification.contents.isNotEmpty()) {
                        getCarouselNotificationIntent(context, notification)
                    } else {
                        null
                    }
                }
                Notification.Type.VIDEO -> {
                    if (notification.contents.isNotEmpty()) {
                        getVideoNotificationIntent(context, notification)
                    } else {
                        null
                    }
                }
                Notification.Type.POLL -> getPollNotificationIntent(context, notification, personalisationSchema)
                else -> null
            } ?: run {
                // Reached when a type is unhandled, when carousel or video contents are empty, or
                // when a builder returns null. The tap then opens the activity with type NONE.
                getPushSDKActivityIntent(context, notification.id, notification.isDemo).apply {
                    putExtra(
                        "NotificationPendingIntent.IntentType",
                        NotificationPendingIntentProvider.Type.NONE.ordinal
                    )
                }
            }
        val rnds = (2000..3000).random()

        return PendingIntent.getActivity(context, rnds, intent, intentFlags)
    }

    private fun getStandardNotificationIntent(
        context: Context,
        notification: Notification,
        personalisationSchema: String
    ): Intent? {
        // With a target URL, the type is OPEN_URL and the URL is expanded by `replacements` using
        // the notification's replacements and the schema. Without one, the type is NONE, so this
        // function never actually returns null.
        return notification.targetUrl?.let {
            getPushSDKActivityIntent(context, notification.id, notification.isDemo).apply {
                putExtra(
                    "NotificationPendingIntent.IntentType",
                    NotificationPendingIntentProvider.Type.OPEN_URL.ordinal
                )
                putExtra(
                    "NotificationPendingIntent.Url",
                    it.replacements(notification.replacements, personalisationSchema)
                )
            }
        } ?: getPushSDKActivityIntent(context, notification.id, notification.isDemo).apply {
            putExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal
            )
        }
    }

    private suspend fun getPollNotificationIntent(
        context: Context,
        notification: Notification,
        personalisationSchema: String
    ): Intent? {
        // When `targetUrl` is null, the result is the bare base intent, which carries only the
        // push id and no "IntentType" extra.
        return notification.targetUrl?.let {
            val deviceId = pushDataStore.getDeviceId()
            // Poll URLs carry a placeholder that is swapped for this device's id
            val urlWithDeviceId = it.replace("SDK_DEVICE_ID", deviceId)
            // Defaults to true when `renderOptions` is null or its flag is null.
            val useEmbeddedWebView = notification.renderOptions?.useEmbeddedWebView ?: true
            getPushSDKActivityIntent(context, notification.id, notification.isDemo).apply {
                putExtra(
                    "NotificationPendingIntent.IntentType",
                    NotificationPendingIntentProvider.Type.POLL_SHOW.ordinal
                )
                putExtra(
                    "NotificationPendingIntent.Url",
                    urlWithDeviceId.replacements(notification.replacements, personalisationSchema)
                )
                putExtra("NotificationPendingIntent.UseEmbeddedWebView", useEmbeddedWebView)
            }
        } ?: getPushSDKActivityIntent(context, notification.id, notification.isDemo)
    }

    private fun getCarouselNotificationIntent(
        context: Context,
        notification: Notification
    ): Intent {
        val intent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)

        return intent.apply {
            putExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.CAROUSEL_SHOW.ordinal
            )
        }
    }

    private fun getVideoNotificationIntent(
        context: Context,
        notification: Notification
    ): Intent {
        val intent = getPushSDKActivityIntent(context, notification.id, notification.isDemo)

        return intent.apply {
            putExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.VIDEO_SHOW.ordinal
            )
        }
    }

    override fun getOpenLinkPendingIntent(
        parentContext: Context,
        url: String,
        notification: Notification
    ): PendingIntent {
        // Mirrors `getPushSDKActivityIntent` but puts every extra into one Bundle. The URL is
        // passed as given, with no placeholder replacement.
        val activityClass =
            if (notification.isDemo) DemoPushSDKActivity::class.java else PushSDKActivity::class.java
        val intentOpenUrl = Intent(parentContext.applicationContext, activityClass).apply {
            putExtras(Bundle().apply {
                putInt(
                    "NotificationPendingIntent.IntentType",
                    NotificationPendingIntentProvider.Type.OPEN_URL.ordinal
                )
                putString("NotificationPendingIntent.EventPushId", notification.id)
                putString("NotificationPendingIntent.Url", url)
            })
        }
        val rnds = (2000..3000).random()
        return PendingIntent.getActivity(
            parentContext.applicationContext,
            rnds,
            intentOpenUrl,
            intentFlags
        )
    }

}
