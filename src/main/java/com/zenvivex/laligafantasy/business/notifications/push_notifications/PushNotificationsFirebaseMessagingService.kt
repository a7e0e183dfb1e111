/*
 * Registers forever-observers on the view model in onCreate and removes them in onUnbind, so the
 * service reacts to view model events for as long as it is bound. Incoming messages go first to
 * the view model and then to PushSDK. When isStandardPush emits, the service subscribes for
 * AppsFlyer deep links and, on true, asks the view model to launch the notification. A tap event
 * is routed by its targetUrl: a deep link goes to AppsFlyer attribution, any other URL opens a
 * view intent, and a null URL starts SplashActivity with the view model's stored push data.
 */
package com.zenvivex.laligafantasy.business.notifications.push_notifications

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenvivex.laligafantasy.app.splash.SplashActivity
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils
import com.selvario.pushsdk.PushSDK
import com.selvario.pushsdk.business.data.PushEvent
import dagger.android.AndroidInjection
import app.util.PermissionsUtils
import java.net.URI
import javax.inject.Inject

/**
 * Drops AppsFlyer uninstall-tracking pushes, passes Selvario messages to the view model and
 * PushSDK, and opens the app or a browser when the view model reports a tap.
 */
class PushNotificationsFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Only the presence of this key in the message data is checked; its value is ignored.
         */
        private const val APPSFLYER_UNINSTALL_PUSH_NOTIFICATION_ID = "af-uinstall-tracking"
    }

    @Inject
    lateinit var appsFlyerUtils: AppsFlyerUtils

    @Inject
    lateinit var viewModel: PushNotificationsFirebaseMessagingServiceViewModel

    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    /**
     * A null targetUrl falls back to a copy of the view model's stored pushNotificationData, so
     * the map passed on is not the view model's own.
     */
    private val tappedNotificationObserver = Observer<PushEvent> {
        val targetUrl = it.targetUrl
        if (targetUrl != null) {
            if (viewModel.stringContainsDeepLink(targetUrl)) handleDeeplinkFromAppsFlyer(
                targetUrl
            )
            else showBrowserByTargetUrl(targetUrl)
        } else {
            setUpAndNavigateNotificationData(viewModel.pushNotificationData.toMutableMap())
        }
        return@Observer
    }

    private val pushStandardNotificationObserver = Observer<Boolean> {
        // The deep-link subscription runs on every emission, including false, before the value is
        // checked.
        appsFlyerUtils.subscribeForDeepLink(deeplinkListener)
        if (!it) return@Observer

        viewModel.launchNotification()
        return@Observer
    }

    private val deeplinkListener = DeepLinkListener { deeplinkResult ->
        when (deeplinkResult.status) {
            DeepLinkResult.Status.FOUND -> viewModel.setDeepLinkManagment(deeplinkResult)
            else -> {}
        }
    }

    private fun buildAndPushPendingIntent(
        pushId: Int,
        onPushClickIntent: Intent
    ) {
        // The intent is sent at once rather than attached to a notification; FLAG_ONE_SHOT lets it
        // be sent only once.
        PendingIntent.getActivity(
            (applicationContext),
            pushId,
            onPushClickIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        ).send()
    }

    private fun buildPushClickIntent(
        data: MutableMap<String, String>
    ): Intent =
        Intent(applicationContext, SplashActivity::class.java).apply {
            // A null or false isStandardPush both select the deep-link conversion.
            if (viewModel.isStandardPush.value == true)
                putExtras(data.convertToBundleStandardPush())
            else
                putExtras(data.convertToBundleDeeplinks())

            putExtra(
                "ll_launch_intent_token",
                PushSDK.getFCMToken()
            )
        }

    // Numeric values become Int extras, except for the type keys.
    private fun MutableMap<String, String>.convertToBundleDeeplinks(): Bundle {
        val extras = Bundle(this.size)
        for ((key, value) in this) {
            // For example, {"id":"42","type":"7"} gives Int id 42 and String type "7"; "abc" or
            // "99999999999" makes toInt throw, which is caught, so the value stays a String.
            var isInteger = false
            try {
                if (key.toString() == "type" || key == "deeplink_type") {
                    isInteger = false
                } else {
                    value.toInt()
                    isInteger = true
                }
            } catch (ignored: java.lang.Exception) { }

            if (isInteger) extras.putInt(
                key,
                value.toInt()
            ) else extras.putString(
                key,
                value
            )
        }
        return extras
    }

    private fun MutableMap<String, String>.convertToBundleStandardPush(): Bundle {
        val extras = Bundle(this.size)
        // Every value is kept as a String, with no numeric conversion.
        for ((key, value) in this) {
            extras.putString(
                key,
                value
            )
        }
        return extras
    }

    private fun handleDeeplinkFromAppsFlyer(targetUrl: String) {
        URI(targetUrl).run { appsFlyerUtils.performOnAppAttribution(applicationContext, this) }
    }

    private fun setUpAndNavigateNotificationData(data: MutableMap<String, String>) {
        // The request code is the hash of the millisecond clock, which folds the Long's high and
        // low 32 bits into an Int.
        buildAndPushPendingIntent(
            System.currentTimeMillis().hashCode(),
            onPushClickIntent = buildPushClickIntent(data)
        )
    }

    private fun setUpPushNotificationDataWasLoggedObserver() {
        viewModel.isStandardPush.observeForever(pushStandardNotificationObserver)
        // isInitialized is false until the LiveData holds a value, so no tap observer is added if
        // a tap value already exists.
        if (!viewModel.notificationTapped.isInitialized())
            viewModel.notificationTapped.observeForever(tappedNotificationObserver)
    }

    private fun showBrowserByTargetUrl(targetUrl: String) {
        buildAndPushPendingIntent(
            System.currentTimeMillis().hashCode(),
            onPushClickIntent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
        )
    }

    private fun stopPushNotificationDataWasLoggedObserver() {
        // Must match the observers added in setUpPushNotificationDataWasLoggedObserver, since
        // observeForever registrations are not tied to any lifecycle.
        viewModel.isStandardPush.removeObserver(pushStandardNotificationObserver)
        viewModel.notificationTapped.removeObserver(tappedNotificationObserver)
    }

    override fun onCreate() {
        // Injection runs before super.onCreate and the observer setup, because both observers use
        // the lateinit fields.
        AndroidInjection.inject(this)
        super.onCreate()
        setUpPushNotificationDataWasLoggedObserver()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.containsKey(APPSFLYER_UNINSTALL_PUSH_NOTIFICATION_ID)) return

        PushSDK.apply {
            // return@apply only leaves the apply block, so non-Selvario messages end here with no
            // handling.
            if (!isSelvarioMessage(remoteMessage.data)) return@apply

            try {
                // The view model runs first; if it throws, handlePushMessage is skipped and the
                // exception is only logged.
                viewModel.handlePushNotificationData(remoteMessage)
                handlePushMessage(remoteMessage.data)
            } catch (e: Exception) {
                Logger.d("SELVARIO EXCEPTION VM: ", e.message.orEmpty())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        appsFlyerUtils.updateServerUninstallToken(applicationContext, token)
        // PushSDK keeps this token and returns it as the ll_launch_intent_token extra on the
        // splash intent.
        PushSDK.setFCMToken(token)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Clears the view model before detaching the observers.
        viewModel.onCleared()
        stopPushNotificationDataWasLoggedObserver()
        return super.onUnbind(intent)
    }
}
