/*
 * Returns the milliseconds left until a geofence's end date, -1 when it has none, and throws once
 * that date has passed.
 */
package com.selvario.pushsdk.common.extentions

import com.selvario.pushsdk.datasource.network.entity.Geofence

internal fun Geofence.expiration(): Long {
    if (endDate == null) {
        return -1L
    }
    val diff = endDate.time - System.currentTimeMillis()
    if (diff < 0) {
        throw IllegalArgumentException("Invalid geofence expiration value")
    }
    return diff
}
