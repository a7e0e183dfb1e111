/*
 * An open base request with three mutable fields, which Gson serializes under capitalized keys.
 * FantasyAndroidLinkGuestToAppRequest extends it with fixed values.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

/**
 * deviceType is an Int written under the key Type, and callers supply an enum's value, such as
 * DeviceType.PHONE.value.
 */
open class LinkGuestToAppRequest(
    @SerializedName("EnablePushNotifications") var enablePushNotifications: Boolean,
    @SerializedName("Type") var deviceType: Int,
    @SerializedName("PlatformVersion") var platformVersion: String
)
