/*
 * Describes one geofence as a centre point with a radius, or as an optional vertex list, plus its
 * dates, repeat flag and trigger.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.google.android.gms.maps.model.LatLng

import java.util.Date

/**
 * trigger is the only var, so it can change after construction.
 */
data class Geofence(
    val id: String,
    val segmentId: String? = null,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val endDate: Date?,
    val createdAt: Date,
    val repeat: Boolean,
    var trigger: GeofenceTrigger,
    val vertices: List<LatLng>? = null,
)
