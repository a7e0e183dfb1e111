package com.selvario.pushsdk

/**
 * A class specifying config for Selvario SDK
 * [apiKey] api key for the Tenant - mandatory
 * [apiSecret] api secret for the Tenant - mandatory
 * [tenantID] tenant id (instance id) for multi instance tenant - optional
 * [appVersion] application's version - mandatory
 * [customerId] customer id to send push message to - optional. It can also be set by
 *      PushSDKApi.setCustomerId()
 * [downloadConnectionType] download connection type of the SDK
 * [enableDebug] enable the debug mode if true
 * [trackLocation] track location updates in SDK if true
 * [enableGeofence] enable geofence region updates and location changes based in SDK if true
 * [activeGeofenceLimit] maximum number of active geofences on a device. The default value is 20
 * [inAppOpenDelay] time delay to open in-app messages after application is open.
 *      It is null by default
 */
data class PushConfig @JvmOverloads constructor(
    val apiKey: String,
    val apiSecret: String,
    val tenantID: String? = null,
    val appVersion: String,
    val customerId: String? = null,
    val downloadConnectionType: ConnectionType,
    val enableDebug: Boolean,
    val trackLocation: Boolean,
    val enableGeofence: Boolean,
    val activeGeofenceLimit: Int = 20,
    val inAppOpenDelay: Long? = null,
)
