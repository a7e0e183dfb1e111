/*
 * Turns each push data payload into a system notification and reports its receipt to Localytics,
 * working through the Localytics FirebaseService base. onMessageReceived skips AppsFlyer
 * uninstall-tracking pushes. It then derives one id from the clock and uses it for both the click
 * intent and the notification, so the PendingIntent request code matches the notify id. A tap
 * opens Localytics' PushTrackingActivity, which carries the payload plus a SplashActivity launch
 * intent. New tokens go to the base class first and then to AppsFlyer.
 */
package com.zenvivex.laligafantasy.business.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.splash.SplashActivity;
import com.zenvivex.laligafantasy.business.logger.Logger;
import com.localytics.androidx.FirebaseService;
import com.localytics.androidx.Localytics;
import com.localytics.androidx.PushTrackingActivity;

import java.util.Map;

public final class MyFirebaseMessagingService extends FirebaseService {

    private static final String CHANNEL_ID = "FantasyNotifications";
    private static final String CHANNEL_NAME = "Fantasy Notifications";
    private static final String APPSFLYER_UNINSTALL_PUSH_NOTIFICATION_ID = "af-uinstall-tracking";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message carrying this key returns before any notification is built or any Localytics
        // event is tagged.
        if (remoteMessage.getData().containsKey(APPSFLYER_UNINSTALL_PUSH_NOTIFICATION_ID)) return;

        Map<String, String> data = remoteMessage.getData();
        // Folding the millisecond clock into an int gives each push its own notification id, so a
        // new push does not replace an earlier one. Two pushes that arrive in the same millisecond
        // would share an id and the later one would replace the first.
        int pushId = Long.hashCode(System.currentTimeMillis());
        Intent pushClickIntent = buildPushClickIntent(data, pushId);
        Notification notification = buildNotification(data, pushClickIntent, pushId);
        Localytics.tagPushReceivedEvent(data);
        showNotification(pushId, notification);
    }

    private void showNotification(int pushId, Notification notification) {
        // From Android O onward a notification must belong to a registered channel, so the channel
        // is created on first use before notify is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            // The channel is created only when the manager exists and no channel with CHANNEL_ID
            // is registered yet. Later pushes reuse that channel.
            if ((notificationManager == null ? null : notificationManager.getNotificationChannel(CHANNEL_ID)) == null
                    && notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (notificationManager != null) {
                notificationManager.notify(pushId, notification);
            }
        } else {
            // Before O there are no channels; the compat manager posts directly and the channel id
            // given to the builder has no effect.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(pushId, notification);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The base call keeps Localytics' own token handling, and AppsFlyer then receives the same
        // token for uninstall tracking.
        super.onNewToken(token);
        AppsFlyerLib
            .getInstance()
            .updateServerUninstallToken(
                getApplicationContext(),
                token
            );
    }

    private Intent buildPushClickIntent(Map<String, String> data, int pushId) {
        Intent intent = new Intent(getApplicationContext(), PushTrackingActivity.class);
        // Every payload entry is copied as a string extra, so the tracking activity receives the
        // full payload.
        intent.putExtras(convertToBundle(data));

        // NEW_TASK together with CLEAR_TASK clears any existing task, so tapping the notification
        // starts the app fresh at the splash screen.
        intent.putExtra(
                "ll_launch_intent",
                new Intent(getApplicationContext(), SplashActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
        );
        intent.putExtra(
                "ll_launch_intent_token",
                Localytics.getLocalAuthenticationToken()
        );

        Logger.Companion.d("MyFirebaseMessagingService - PushId: " + pushId);
        intent.putExtra("notification_error", pushId);
        return intent;
    }

    private Notification buildNotification(
            Map<String, String> data, Intent pushClickIntent, int pushId
    ) {
        // Using pushId as the PendingIntent request code keeps each notification's intent
        // separate, because PendingIntents that differ only in extras would otherwise match the
        // same existing one. FLAG_ONE_SHOT lets the intent fire only once. The title comes from
        // ll_title, and both the collapsed and expanded text come from message; a missing key
        // gives null text.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
            .setAutoCancel(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(
                    new NotificationCompat.BigTextStyle().bigText(
                            data.get("message")
                    )
            ).setSmallIcon(R.drawable.logo_fantasybadge)
            .setContentTitle(data.get("ll_title"))
            .setContentText(data.get("message"))
            .setContentIntent(
                    PendingIntent.getActivity(
                            getApplicationContext(), pushId, pushClickIntent,
                            PendingIntent.FLAG_ONE_SHOT
                    )
            ).build();
    }

    private Bundle convertToBundle(Map<String, String> data) {
        // The bundle is presized to the map, and each value is stored as a String under its
        // original key.
        Bundle bundle = new Bundle(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
