/*
 * Walks the user through location access step by step, then finishes itself. It asks for fine
 * location first, then checks the device location settings through Play services at low-power
 * priority. After that it asks for background location, and Android below Q treats that as always
 * granted. Each permission answer comes back through onRequestPermissionsResult, which either
 * finishes the activity or runs the settings check again. Settings failures either open the system
 * resolution dialog or show a snackbar that restarts the whole flow.
 */
package com.selvario.pushsdk.appcomponents

import android.Manifest
import android.annotation.TargetApi
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.selvario.pushsdk.R
import com.selvario.pushsdk.common.PushLog

class LocationPermissionRequestActivity : AppCompatActivity() {

    /**
     * ACCESS_BACKGROUND_LOCATION exists as a separate permission only from API 29, so older
     * devices skip that request.
     */
    private val runningBelowQ get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    private fun backgroundPermissionApproved(): Boolean {
        return if (runningBelowQ) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * When resolve is true, a resolvable failure may open the system dialog. The retry after that
     * dialog passes false, so a second failure shows the snackbar instead of reopening the dialog.
     */
    private fun checkDeviceLocationSettings(resolve: Boolean = true) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_LOW_POWER

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(this)
        val task = settingsClient.checkLocationSettings(builder.build())

        // On failure both listeners fire, but the complete listener acts only on success, so all
        // failure handling lives here.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException && resolve) {
                PushLog.e(e)
                // Below Q the activity finishes instead of offering the resolution dialog.
                if (runningBelowQ) {
                    finish()
                } else {
                    // Any exception raised while registering or launching the resolution finishes
                    // the activity.
                    try {
                        showDeviceLocationSettings(e)
                    } catch (e: java.lang.Exception) {
                        finish()
                    }
                }
            } else {
                showLocationRequiredError()
            }
        }
        task.addOnCompleteListener {
            if (it.isSuccessful) {
                // The settings are satisfied. If background access is still missing, its request
                // result returns through onRequestPermissionsResult, which reruns this check; the
                // check then finishes here.
                if (backgroundPermissionApproved()) {
                    finish()
                } else {
                    requestBackgroundLocationPermissions()
                }
                PushLog.d("Permissions are granted")
            }
        }
    }

    @TargetApi(29)
    private fun foregroundAndBackgroundLocationPermissionApproved(): Boolean {
        return foregroundLocationApproved() && backgroundPermissionApproved()
    }

    private fun foregroundLocationApproved() = (
        ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

    @TargetApi(29)
    private fun requestBackgroundLocationPermissions() {
        // Skips the request when both permissions are already held.
        if (foregroundAndBackgroundLocationPermissionApproved())
            return

        val permissionArray = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Request code for the background location permission
        ActivityCompat.requestPermissions(
            this, permissionArray, 33
        )
    }

    private fun requestForegroundLocationPermissions() {
        // Holding fine location already ends the activity here, without going on to the settings
        // or background steps.
        if (foregroundLocationApproved()) {
            finish()
            return
        }

        val permissionArray = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Request code for the foreground location permission
        ActivityCompat.requestPermissions(
            this, permissionArray, 34
        )
    }

    /**
     * Entry point, and also the retry target of the snackbar: the settings check runs only once
     * both permissions are held.
     */
    private fun requestPermissions() {
        if (foregroundAndBackgroundLocationPermissionApproved()) {
            checkDeviceLocationSettings()
        } else {
            requestForegroundLocationPermissions()
        }
    }

    private fun showDeviceLocationSettings(exception: ResolvableApiException) {
        // The launcher is registered here on demand; a RESULT_OK answer rechecks the settings
        // once, and any other answer finishes the activity.
        val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                checkDeviceLocationSettings(false)
                PushLog.d("checkDeviceLocationSettings")
            } else {
                finish()
            }
        }
        try {
            launcher.launch(IntentSenderRequest.Builder(exception.resolution).build())
        } catch (sendException: IntentSender.SendIntentException) {
            PushLog.w("Error getting location settings resolution: " + sendException.message)
            finish()
        }
    }

    private fun showLocationRequiredError() {
        // The snackbar stays until dismissed, and its OK action restarts the flow from the
        // permission check.
        Snackbar.make(findViewById<View>(android.R.id.content)!!, R.string.location_required_error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(android.R.string.ok) {
            requestPermissions()
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
    }

    /**
     * Request codes 33 and 34 share this handler. Only the last grant result is read: an empty
     * array (an interrupted request) or a denial finishes the activity, and a grant moves on to
     * the settings check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PushLog.d("onRequestPermissionResult")

        if (grantResults.isEmpty() || grantResults[grantResults.lastIndex] == PackageManager.PERMISSION_DENIED) {
            PushLog.e("Location permission has been denied")
            finish()
        } else {
            checkDeviceLocationSettings()
        }
    }
}
