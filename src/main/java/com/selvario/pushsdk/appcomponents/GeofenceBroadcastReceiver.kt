package com.selvario.pushsdk.appcomponents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.maps.model.LatLng
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.common.PushLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * GeofenceBroadcastReceiver is a BroadcastReceiver that handles geofence events.
 * It processes geofence transitions (e.g., entering or exiting a geofence) and forwards the relevant geofence details to the PushRepository for further handling.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed handler coroutine from cancelling the scope for later
     * launches.
     */
    private val scope = CoroutineScope(SupervisorJob())
    internal val pushRepository: PushRepository by inject(PushRepository::class.java)

    /**
     * Handles the geofence event by extracting relevant details from the GeofencingEvent.
     * This includes processing geofence enter or exit transitions and forwarding this data to the PushRepository.
     *
     * @param geofencingEvent The event containing geofence transition details.
     */
    private fun handleGeofenceTrigger(geofencingEvent: GeofencingEvent) {
        // goAsync keeps the broadcast alive after onReceive returns, so the coroutine below can
        // finish its work. The pending result must be finished exactly once.
        val asyncResult = goAsync()
        val geofenceIDs =
            geofencingEvent.triggeringGeofences?.map { it.requestId } ?: emptyList()
        // An empty ID list is only logged. The event is still forwarded with no IDs.
        if (geofenceIDs.isEmpty()) {
            PushLog.e("Geofence event triggered but geofence ID is empty")
        }
        scope.launch {
            try {
                val geofenceTransition: Int = geofencingEvent.geofenceTransition
                when (geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER -> {
                        val triggerLatLng = LatLng(
                            geofencingEvent.triggeringLocation!!.latitude,
                            geofencingEvent.triggeringLocation!!.longitude
                        )
                        pushRepository.handleGeofenceEntered(triggerLatLng, geofenceIDs)
                    }

                    Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        val triggerLatLng = LatLng(
                            geofencingEvent.triggeringLocation!!.latitude,
                            geofencingEvent.triggeringLocation!!.longitude
                        )
                        pushRepository.handleGeofenceExit(triggerLatLng, geofenceIDs)
                    }

                    else -> {
                        PushLog.e("Invalid type transition $geofenceTransition")
                    }
                }
            } finally {
                // Finishing in finally releases the broadcast even when a repository call throws.
                asyncResult.finish()
            }
        }
    }

    /**
     * Called when the broadcast is received. Processes the geofence event if it matches the correct action.
     * Handles errors reported by the geofencing service or triggers a geofence event handling process.
     *
     * @param context The application context.
     * @param intent The intent containing geofence event data.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Broadcasts with any other action are ignored.
        if (intent.action != "pushsdk.action.ACTION_GEOFENCE_EVENT") return
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        // Error events are logged and dropped. goAsync is not called on this path, so there is
        // nothing to finish.
        if (geofencingEvent.hasError()) {
            val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            PushLog.e(errorMessage)
            return
        }
        handleGeofenceTrigger(geofencingEvent)
    }
}
