/*
 * Declares handlers for a push message given as nullable strings, and for geofence exits and
 * entries. Only the entry handler suspends.
 */
package com.selvario.pushsdk.business

import com.google.android.gms.maps.model.LatLng

interface PushMessageRepository {
  fun handlePushMessage(root: String?, metadata: String?)
  fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>)

  suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>)
}
