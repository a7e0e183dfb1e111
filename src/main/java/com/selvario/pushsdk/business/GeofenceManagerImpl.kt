/*
 * Registers circular geofences with the Play Services geofencing client, keeps their expiry and
 * active count in NotificationDao, and tests points against polygon vertices. startMonitoring adds
 * a geofence to an in-memory list and awaits a location-settings check. It then builds a request
 * from that list and registers it through a shared broadcast PendingIntent, but only when fine
 * location permission is granted. Removal works by id or by the PendingIntent.
 * deleteExpiredGeoFences unregisters expired running ids, then resets and deletes expired rows.
 */
package com.selvario.pushsdk.business

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.maps.android.PolyUtil
import com.selvario.pushsdk.appcomponents.GeofenceBroadcastReceiver
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.await
import com.selvario.pushsdk.common.extentions.expiration
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import java.util.Date

class GeofenceManagerImpl(
    private val context: Context,
    private val geofencingClient: GeofencingClient,
    private val notificationDao: NotificationDao,
    private val maximumActiveGeoFenceLimit: Int,
) : GeofenceManager {

    companion object {
        const val ACTION_GEOFENCE_EVENT = "pushsdk.action.ACTION_GEOFENCE_EVENT"
    }

    /**
     * Every request re-sends the whole list, so geofences from earlier startMonitoring calls are
     * registered again with each new one.
     */
    private val geofenceList = ArrayList<com.google.android.gms.location.Geofence>()

    /**
     * Built once and reused, so registration and the no-argument stopMonitoring refer to the same
     * PendingIntent: the same receiver, action and request code 0.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        intent.action = ACTION_GEOFENCE_EVENT
        // On API 31 and above the intent is mutable, because Play Services adds the geofencing
        // event to it; older versions use FLAG_UPDATE_CURRENT.
        val flag =
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        return@lazy PendingIntent.getBroadcast(context, 0, intent, flag)
    }

    private fun buildGeofence(
        geoFence: Geofence,
        expiration: Long,
    ): com.google.android.gms.location.Geofence {
        // The request id is the geofence's own id, which lets removeGeofences and stopMonitoring
        // match it by id. The transition types are always BOTH, whatever geofence.trigger holds,
        // and polygons are registered as this circle too.
        return com.google.android.gms.location.Geofence.Builder().setRequestId(geoFence.id)
            .setCircularRegion(geoFence.latitude, geoFence.longitude, geoFence.radius)
            .setExpirationDuration(expiration)
            .setTransitionTypes(GeofenceTrigger.BOTH.transitionType).build()
    }

    private fun buildGeofenceRequest(): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // If the device is already inside a geofence when it is added, an enter event fires
            // right away.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geofenceList)
        }.build()
    }

    /**
     * startMonitoring discards the returned response and only waits for the check to complete.
     */
    private suspend fun checkDeviceLocationSettings(): LocationSettingsResponse {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client: SettingsClient = LocationServices.getSettingsClient(context)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        return task.await()
    }

    override suspend fun startMonitoring(geofence: Geofence) {

        // Any non-null vertices list, even an empty one, counts as a polygon. The list is cleared
        // so that the request carries only this geofence.
        if (isPolygon(geofence.vertices)) {
            geofenceList.clear()
        }

        geofenceList.add(buildGeofence(geofence, geofence.expiration()))

        // Check device settings
        checkDeviceLocationSettings()
        val request = buildGeofenceRequest()

        // Register Geofence
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PushLog.e("Location permission not granted. GeoFence registration failed!")
        } else {
            geofencingClient.addGeofences(request, geofencePendingIntent).await()
        }
    }

    /**
     * Only an exact ENTRY trigger qualifies; BOTH does not.
     */
    override fun shouldCheckPolygonEntry(geofence: Geofence) =
        (geofence.trigger == GeofenceTrigger.ENTRY && isPolygon(geofence.vertices))

    override fun shouldCheckPolygonExit(geofence: Geofence) =
        (geofence.trigger == GeofenceTrigger.EXIT && isPolygon(geofence.vertices))

    override suspend fun isNotificationPending(notificationId: String): Boolean {
        return notificationDao.isNotificationPending(notificationId)
    }

    override suspend fun hasEnteredGeofence(notificationId: String): Boolean {
        return notificationDao.hasEnteredGeofence(notificationId)
    }

    override suspend fun hasExitedGeofence(notificationId: String): Boolean {
        return notificationDao.hasExitedGeofence(notificationId)
    }

    override suspend fun deleteExpiredGeoFences() {
        val expiredRunningIds = notificationDao.getExpiredRunningGeofenceIds()
        // A null or empty result skips the removal, and filterNotNull drops null ids before
        // unregistering.
        if (expiredRunningIds.isNullOrEmpty().not()) {
            removeGeofences(expiredRunningIds!!.filterNotNull())
        }
        // This query is separate from the running-id query. When it finds nothing, the reset and
        // delete steps are skipped.
        val expiredGeofenceIds = notificationDao.getExpiredGeofenceIds()
        if (expiredGeofenceIds.isNullOrEmpty()) return
        notificationDao.resetGeofenceIdsForNotificationData(expiredGeofenceIds.filterNotNull())
        notificationDao.deleteExpiredGeofence()
    }

    override suspend fun removeGeofences(geofenceIds: List<String>) {
        val task: Task<Void> = geofencingClient.removeGeofences(geofenceIds)
        task.await()
    }

    override suspend fun stopMonitoring(geofenceIds: List<String?>) {
        val task: Task<Void> = geofencingClient.removeGeofences(geofenceIds)
        task.await()
        // Database rows are deleted only after the client removal has been awaited.
        notificationDao.deleteGeofencesByIds(geofenceIds)
    }

    override suspend fun stopMonitoring() {
        // Unregisters every geofence tied to the shared PendingIntent. geofenceList and the
        // database are left unchanged.
        val task: Task<Void> = geofencingClient.removeGeofences(geofencePendingIntent)
        task.await()
    }

    override suspend fun isValid(geoFence: Geofence?): Boolean {
        // A null geofence or a null endDate counts as invalid. Because after is strict, an endDate
        // equal to the current time is also invalid.
        return geoFence?.endDate?.after(Date()) ?: false
    }

    override suspend fun hasLimitReached(): Boolean {
        val count = notificationDao.getActiveGeofenceCount()
        // The check is inclusive: with a limit of 5 and 5 active geofences, it returns true.
        return count >= maximumActiveGeoFenceLimit
    }

    override suspend fun isLocationInsidePolygon(
        location: LatLng,
        polygon: List<LatLng>?,
    ): Boolean {
        if (polygon == null) return false
        // Passing false treats polygon edges as rhumb lines rather than great-circle segments.
        return PolyUtil.containsLocation(location.latitude, location.longitude, polygon, false)
    }

    override suspend fun getActiveGeofenceCount(): Int {
        return notificationDao.getActiveGeofenceCount()
    }

    override fun isPolygon(vertices: List<LatLng>?) = vertices != null
}
