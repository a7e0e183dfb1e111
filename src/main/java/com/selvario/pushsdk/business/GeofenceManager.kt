/*
 * Declares geofence checks and monitoring control. It covers validating geofences and polygons,
 * and starting and stopping monitoring. It also tracks entry, exit and pending state per
 * notification id, prunes expired geofences and reports the active count against a limit.
 */
package com.selvario.pushsdk.business

import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.datasource.network.entity.Geofence

interface GeofenceManager {
    fun isPolygon(vertices: List<LatLng>?): Boolean
    suspend fun isValid(geoFence: Geofence?): Boolean
    suspend fun startMonitoring(geofence: Geofence)
    /**
     * The id list may contain nulls; the no-argument overload below takes no ids at all.
     */
    suspend fun stopMonitoring(geofenceIds: List<String?>)
    suspend fun stopMonitoring()
    suspend fun hasExitedGeofence(notificationId: String): Boolean
    suspend fun hasEnteredGeofence(notificationId: String): Boolean
    suspend fun isNotificationPending(notificationId: String): Boolean
    suspend fun isLocationInsidePolygon(location: LatLng, polygon: List<LatLng>?): Boolean
    suspend fun deleteExpiredGeoFences()
    suspend fun removeGeofences(geofenceIds: List<String>)
    suspend fun hasLimitReached(): Boolean
    suspend fun getActiveGeofenceCount(): Int
    fun shouldCheckPolygonExit(geofence: Geofence): Boolean
    fun shouldCheckPolygonEntry(geofence: Geofence): Boolean
}
