/*
 * Session event record in which every field except metadata defaults to null, and metadata itself
 * is nullable.
 */
package com.selvario.pushsdk.datasource.network.entity

data class SessionEvent(
        val deviceId:String?=null,
        val duration:Long?=null,
        val eventType: String?=null,
        val metadata: Metadata?,
        val startTime: Long? = null,
        val fcmToken:String?=null,
        val deviceInfo:DeviceInfo?=null
)
