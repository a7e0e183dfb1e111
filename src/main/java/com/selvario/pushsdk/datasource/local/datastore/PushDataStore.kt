/*
 * Declares the push SDK's local settings contract. Configuration-derived values are synchronous
 * properties. Persisted tokens, ids, timestamps and flags are read and written through suspend
 * functions.
 */
package com.selvario.pushsdk.datasource.local.datastore

interface PushDataStore {
    val sdkVersion: String?
    val appVersion: String?
    val tenantId: String?
    val trackLocation: Boolean
    val geofenceEnabled: Boolean
    val inAppOpenDelay: Long?
    suspend fun getFcmToken(): String?
    suspend fun setFcmToken(fcmToken: String)
    suspend fun customerId(): String?
    suspend fun setCustomerId(id: String)
    suspend fun getSchemaLastUpdated(): Long
    suspend fun setSchemaLastUpdated(schemaLastUpdated: Long)
    suspend fun setPersonalisationSchema(schema: String)
    suspend fun getPersonalisationSchema(): String
    suspend fun inAppShown(): Boolean
    suspend fun setInAppShown(isActive: Boolean)
    suspend fun getDeviceId(): String
    suspend fun setNotificationVolume(volume: Int)
    suspend fun getNotificationVolume(): Int
    /**
     * Paused and resumed times are written as Long but read back as String.
     */
    suspend fun getResumedTime(): String
    suspend fun setResumedTime(resumedTime: Long)
    suspend fun getPausedTime(): String
    suspend fun setPausedTime(pausedTime: Long)
}
