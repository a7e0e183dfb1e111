/*
 * Holds device and app details as one value. Every field here and in the nested classes is
 * nullable and defaults to null, so callers set only the values they know.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.selvario.pushsdk.ConnectionType

data class Metadata(
    val appVersion: String? = null,
    val connectionType: ConnectionType? = null,
    val deviceLanguage: String? = null,
    val keyboardLanguage: String? = null,
    val location: Location? = null,
    val permissions: Permissions? = null,
    val sdkVersion: String? = null,
    val timezone: String? = null,
    val deviceOS: String? = null,
    val customerId: String? = null,
    val fcmToken: String? = null,
    val deviceInfo: DeviceInfo? = null
) {
    /**
     * Each flag stays null when its state is unknown, which differs from false.
     */
    data class Permissions(
        val location: Boolean? = null,
        val notification: Boolean? = null
    )

    data class Location(
        val countryCode: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
    )
}
