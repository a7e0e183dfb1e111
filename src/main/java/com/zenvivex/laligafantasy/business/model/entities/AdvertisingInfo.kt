/*
 * Stores one advertising record per email. Adding a user's id makes that user the only active
 * record, and later id updates go only to active records.
 */
package com.zenvivex.laligafantasy.business.model.entities

import java.io.Serializable

data class AdvertisingInfo(
    private val usersAdvertisingInfo: MutableMap<String, UserAdvertisingInfo> = mutableMapOf()) : Serializable {

    fun addUserAdvertisingInfo(email: String, advertisingId: String) {
        // Reuses the record already stored for this email, so a repeat call overwrites its id
        // instead of adding a second entry.
        val userAdvertisingInfo = usersAdvertisingInfo[email] ?: UserAdvertisingInfo()
        userAdvertisingInfo.advertisingId = advertisingId
        userAdvertisingInfo.isActive = true
        usersAdvertisingInfo[email] = userAdvertisingInfo
        updateUserActiveState(email)
    }

    /**
     * An unknown email gives an empty string, not null.
     */
    fun getAdvertisingId(email: String) = usersAdvertisingInfo[email]?.advertisingId ?: ""

    /**
     * The returned list holds only Unit values; the call matters only for its in-place changes to
     * the stored records.
     */
    fun updateActiveUserAdvertisingId(advertisingId: String): List<Unit> =
        usersAdvertisingInfo.map {
            if (it.value.isActive) {
                it.value.advertisingId = advertisingId
            }
        }

    /**
     * Keys are unique, so at most one record ends active: with entries a and b, passing b leaves
     * only b active, and an unknown email leaves none active.
     */
    fun updateUserActiveState(email: String): List<Unit> =
        usersAdvertisingInfo.map {
            it.value.isActive = it.key == email
        }
}
