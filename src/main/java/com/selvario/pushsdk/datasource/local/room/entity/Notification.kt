/*
 * Carries one notification record with its payload, content download state, two lifetimes and an
 * optional geofence id.
 */
package com.selvario.pushsdk.datasource.local.room.entity

import java.util.Date

/**
 * modificationDate defaults to the moment the instance is built.
 */
data class Notification(
    val id: String,
    val ttl: Int,
    val contentId: String,
    val payload: String,
    val replacements: String,
    val downloadedFileName: String,
    val contentTTl: Int,
    val isContentDownloaded: Boolean,
    val geofenceId: String?,
    val modificationDate: Date = Date(System.currentTimeMillis())
)
