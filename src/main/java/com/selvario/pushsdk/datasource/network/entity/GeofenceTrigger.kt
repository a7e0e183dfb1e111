package com.selvario.pushsdk.datasource.network.entity

import com.google.android.gms.location.Geofence

/** When a geofence fires, with the matching Play services transition type. */
enum class GeofenceTrigger(val transitionType: Int) {
    ENTRY(Geofence.GEOFENCE_TRANSITION_ENTER),
    EXIT(Geofence.GEOFENCE_TRANSITION_EXIT),
    BOTH(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT),
}
