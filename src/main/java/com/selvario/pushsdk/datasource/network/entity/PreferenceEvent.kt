/*
 * Holds a preferences event with a typed list of UserPreferences instead of one String.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.selvario.pushsdk.UserPreferences

/**
 * eventType defaults to null, and preferences and metadata must be passed, though metadata may be
 * null.
 */
data class PreferenceEvent(    val deviceId: String? = null,
                               val eventType: String?=null,
                              val preferences:  List<UserPreferences>,
                              val metadata: Metadata?,
                              val deviceInfo: DeviceInfo? = null)
