package com.selvario.pushsdk.business

/**
 * Ringer state and notification stream volume for the device.
 */
interface AudioManager {
    fun isSilentMode(): Boolean
    suspend fun getVolume(): Int
    fun setNotificationVolume(volume: Int)
}
