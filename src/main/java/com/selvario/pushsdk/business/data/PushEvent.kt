/*
 * Holds one push message; id, eventType, replacements and clientMetadata stay mutable after
 * construction, while the other fields are fixed.
 */
package com.selvario.pushsdk.business.data

data class PushEvent(
    var id:String,
    var eventType: EventType?=null,
    val title: String,
    val description: String?,
    var replacements: String?,
    val message: String,
    var clientMetadata: String?,
    val type: String?,
    val targetUrl: String?
)
