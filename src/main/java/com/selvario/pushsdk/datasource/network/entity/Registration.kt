/*
 * Registration payload that pairs an FCM token with device info, both required.
 */
package com.selvario.pushsdk.datasource.network.entity

data class Registration (
    val fcmToken: String,
    val deviceInfo: DeviceInfo
)
