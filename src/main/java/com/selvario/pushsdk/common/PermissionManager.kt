/*
 * Checks location and notification permission state and starts the geofence permission request
 * flow.
 */
package com.selvario.pushsdk.common

import android.app.Activity

interface PermissionManager {

    fun isGeofencePermissionApproved() : Boolean

    fun isLocationEnabled() : Boolean

    fun requestGeofencePermission(activity: Activity)

    fun areNotificationsEnabled(): Boolean
}
