/*
 * Groups notification items under one titled section read from JSON, with an empty list as the
 * constructor default.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class NotificationsFamily(
    @SerializedName("title")
    var title: String?,

    @SerializedName("key")
    var key: String?,

    @SerializedName("notifications")
    var notifications: List<NotificationsItem> = listOf()
)
