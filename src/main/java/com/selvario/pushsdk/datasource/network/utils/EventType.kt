/*
 * Holds the event type string for session events as a constant.
 */
package com.selvario.pushsdk.datasource.network.utils

object EventType {
    const val SESSION_EVENT_TYPE = "session"
}
