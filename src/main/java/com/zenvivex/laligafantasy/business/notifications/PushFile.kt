package com.zenvivex.laligafantasy.business.notifications

import com.google.gson.annotations.SerializedName

/** The part of a push SDK payload ("root") the app reads: its notification. */
data class PushFile(@SerializedName("notification") val selvarioNotification: SelvarioNotification) {
    data class SelvarioNotification(
        val title: String?,
        val message: String?,
        val type: String?,
        val targetUrl: String?,
    )
}
