/*
 * Holds a preferences event with the preferences as one String, and eventType defaulting to
 * preferences.
 */
package com.selvario.pushsdk.datasource.network.entity

class PrefEvent(
    val deviceId:String?=null,
    val eventType: String?="preferences",
    val metadata: Metadata?,
    val preferences: String,
    val deviceInfo: DeviceInfo?=null,
)
