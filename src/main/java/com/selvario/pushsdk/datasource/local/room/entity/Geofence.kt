/*
 * Immutable record for one stored geofence: its point, radius, vertices string, trigger, optional
 * expiry and segment, and delivery flags.
 */
package com.selvario.pushsdk.datasource.local.room.entity

import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import java.util.Date

/**
 * If createdAt is omitted, it takes the time of construction. A new record starts with
 * pendingNotification true and both entryTriggered and exitTriggered false.
 */
data class Geofence(
        val id : String,
        val segmentId: String?,
        val latitude: Double,
        val longitude: Double,
        val radius: Float,
        val vertices: String,
        val expiration: Date?,
        val createdAt: Date = Date(System.currentTimeMillis()),
        val repeat: Boolean,
        val trigger: GeofenceTrigger,
        val pendingNotification: Boolean = true,
        val notificationDataId: String?,
        val entryTriggered: Boolean = false,
        val exitTriggered: Boolean = false
)
