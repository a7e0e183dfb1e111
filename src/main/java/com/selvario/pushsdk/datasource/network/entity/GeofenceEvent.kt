/*
 * Carries a geofence event whose subType and metadata must be passed explicitly; other fields have
 * defaults.
 */
package com.selvario.pushsdk.datasource.network.entity

data class GeofenceEvent(
    val deviceId: String? = null,
    val eventType: String = "geofence",
    val subType: String,
    val eventData: Geofence? = null,
    val metadata: Metadata?,
    val deviceInfo: DeviceInfo? = null,
)
