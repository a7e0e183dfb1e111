/*
 * Supplies the last known fused location, paired with the configured country code, only while
 * PushDataStore has location tracking on. It returns null when tracking is off, when no last
 * location exists, or when a SecurityException signals missing permission.
 */
package com.selvario.pushsdk.business

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.selvario.pushsdk.common.extentions.await
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Metadata

/**
 * The missing-permission lint is silenced here; at runtime the lack of permission shows up as
 * SecurityException, which get catches.
 */
@SuppressLint("MissingPermission")
class LocationProviderImpl(
    private val focusedLocationProviderClient: FusedLocationProviderClient,
    private val pushDataStore: PushDataStore,
    private val countryCode: String,
) : LocationProvider {
    override suspend fun get(): Metadata.Location? {
        if (!pushDataStore.trackLocation) {
            return null
        }

        val location: Location = try {
            // await suspends until the last-location task completes; a null location returns null
            // instead of building Metadata.
            focusedLocationProviderClient.lastLocation.await() ?: return null
        } catch (e: SecurityException) {
            return null
        }

        return try {
            Metadata.Location(
                countryCode,
                location.latitude,
                location.longitude,
            )
        } catch (e: SecurityException) {
            null
        }
    }
}
