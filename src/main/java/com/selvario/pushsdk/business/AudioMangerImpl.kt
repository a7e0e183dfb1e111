/*
 * Wraps the platform AudioManager for ringer-mode and notification-stream volume. When the live
 * volume cannot be read, it falls back to the volume stored in PushDataStore.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore

class AudioMangerImpl(
    private val audioManager: android.media.AudioManager,
    private val pushDataStore: PushDataStore
) : AudioManager {
    override fun isSilentMode(): Boolean {
        // Ringer mode 0 is RINGER_MODE_SILENT, so vibrate mode does not count as silent.
        return setOf(0).contains(audioManager.ringerMode)
    }

    override suspend fun getVolume(): Int {
        return try {
            audioManager.getStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION)
        } catch (e: Exception) {
            pushDataStore.getNotificationVolume()
        }
    }

    override fun setNotificationVolume(volume: Int) {
        try {
            // Flags 0 sets the volume without showing the system volume UI. A failure is logged,
            // not rethrown.
            audioManager.setStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION, volume,  0)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
