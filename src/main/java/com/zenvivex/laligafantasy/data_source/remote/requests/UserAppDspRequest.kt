/*
 * Carries a push setting, a type code and a platform version; push and type may be null, version
 * may not.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UserAppDspRequest(
    @SerializedName("EnablePushNotifications")
    val enablePush: Boolean?,
    @SerializedName("Type")
    val type: Int?,
    @SerializedName("PlatformVersion")
    val platformVersion: String,
)
