/*
 * Provides a preset request with push notifications enabled, the PHONE device type and platform
 * version "3".
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.zenvivex.laligafantasy.business.model.enums.DeviceType

/**
 * Because this is an object, there is a single shared instance. Its inherited fields are var, so
 * any change to them is seen by every user.
 */
object FantasyAndroidLinkGuestToAppRequest : LinkGuestToAppRequest(
    enablePushNotifications = true,
    deviceType = DeviceType.PHONE.value,
    platformVersion = "3"
)
