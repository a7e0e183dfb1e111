/*
 * Builds a high-importance channel with id "PushSDKChannel", vibration off and a red notification
 * light, creating a new object on every getDefault call.
 */
package com.selvario.pushsdk.business

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color

/**
 * A real implementation of [NotificationChannelProvider]
 */
internal class NotificationChannelProviderImpl : NotificationChannelProvider {

    override fun getDefault(): NotificationChannel {
        return NotificationChannel(
            "PushSDKChannel",
            "Example Channel",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableVibration(false)
            enableLights(true)
            lightColor = Color.RED
        }
    }
}
