/*
 * Holds endpoint path strings as compile-time constants; none has a leading slash, so each one is
 * relative.
 */
package com.selvario.pushsdk.datasource.network.utils

object NetworkRequestPath {
    const val REGISTER = "subscriber/register"
    const val NOTIFICATION_EVENT = "notification/event"
    const val EVENT = "event"
    const val EVENT_UPDATE = "event/update"
    const val EVENT_DELETE = "event/delete"
    const val GET_GEO_FENCES = "get-geofences"
}
