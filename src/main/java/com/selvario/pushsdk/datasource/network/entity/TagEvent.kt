/*
 * Holds the data for a tag event: eventType defaults to "tag", and the device fields default to
 * null.
 */
package com.selvario.pushsdk.datasource.network.entity

class TagEvent(
    val deviceId: String? = null,
    val eventType: String = "tag",
    val metadata: Metadata?,
    val tag:String,
    val deviceInfo: DeviceInfo? = null
)
