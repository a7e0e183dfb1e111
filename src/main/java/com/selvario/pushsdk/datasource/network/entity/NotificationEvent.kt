/*
 * Holds one notification event reported for a device; notification id, status, device info and URL
 * may be null.
 */
package com.selvario.pushsdk.datasource.network.entity

data class NotificationEvent(
    val deviceId: String,
    val metadata: Metadata,
    val deviceInfo: DeviceInfo? = null,
    val notificationId: String?,
    val status: String?,
    val eventData: Url? = null
) {
    data class Url(
        val url: String?
    )
}
