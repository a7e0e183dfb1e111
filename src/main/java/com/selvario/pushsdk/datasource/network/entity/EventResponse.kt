/*
 * Holds the id that the backend returns for each posted event.
 */
package com.selvario.pushsdk.datasource.network.entity

data class EventResponse(
    val eventId: String,
)
