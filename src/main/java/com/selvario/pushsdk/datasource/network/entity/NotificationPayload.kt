package com.selvario.pushsdk.datasource.network.entity

/**
 * Notification payload with its optional in-app message,
 * render options and geofence.
 */
data class NotificationPayload(
    val notification: Notification,
    val inApp: InApp?,
    val renderOptions: RenderOptions?,
    val geofence: Geofence?
)
