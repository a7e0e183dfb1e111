package com.selvario.pushsdk.business

import android.app.NotificationChannel

/**
 * Creates a [NotificationChannel] with preset attributes that can later be used with notifications
 */
interface NotificationChannelProvider {

    /**
     * Returns the channel that notifications are posted to by default.
     */
    fun getDefault(): NotificationChannel
}
