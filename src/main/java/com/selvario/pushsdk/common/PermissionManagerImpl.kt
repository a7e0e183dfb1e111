/*
 * Answers permission questions from the given Context using ContextCompat and
 * NotificationManagerCompat, and hands geofence requests to LocationPermissionRequestActivity.
 * Geofencing counts as approved only when a foreground location permission is granted and, from
 * Android 10 on, background location is granted too.
 */
package com.selvario.pushsdk.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.selvario.pushsdk.appcomponents.LocationPermissionRequestActivity

internal class PermissionManagerImpl(private val context: Context) : PermissionManager {

    /**
     * Evaluated once per instance. Background location is a separate runtime permission only from
     * API 29 (Q), so on older versions the check returns true.
     */
    private val runningBelowQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    private fun backgroundPermissionApproved(): Boolean =
            if (runningBelowQ) {
                true
            } else {
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
            }

    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isGeofencePermissionApproved(): Boolean {
        return isLocationEnabled() && backgroundPermissionApproved()
    }

    /**
     * Either the fine or the coarse permission is enough. This checks grants only, not whether the
     * device's location services are switched on.
     */
    override fun isLocationEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun requestGeofencePermission(activity: Activity) {
        val intent = Intent(activity, LocationPermissionRequestActivity::class.java)
        activity.startActivity(intent)
    }
}
