/*
 * Holds one poll answer as an event, with type and subtype defaulting to custom and poll_answer.
 */
package com.selvario.pushsdk.datasource.network.entity

data class PollAnswerEvent (
    val deviceId:String?=null,
    val eventType: String="custom",
    val subType: String="poll_answer",
    val eventData: String,
    val metadata: Metadata?,
    val deviceInfo: DeviceInfo?=null,
)
