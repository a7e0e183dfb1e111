/*
 * Kinds of event; NOTIFICATION_TAPPED is the only constant declared here.
 */
package com.selvario.pushsdk.business.data

enum class EventType {
    NOTIFICATION_TAPPED,
}
