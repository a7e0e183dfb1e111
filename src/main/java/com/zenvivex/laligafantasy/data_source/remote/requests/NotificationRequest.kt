/*
 * Gson body holding a nullable notificationsType, which the only constructor sets, so a null
 * argument leaves the field null.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class NotificationRequest {

    @SerializedName("notificationsType")
    var notificationsType: String? = null

    constructor(notificationsType: String?) {
        this.notificationsType = notificationsType
    }
}
