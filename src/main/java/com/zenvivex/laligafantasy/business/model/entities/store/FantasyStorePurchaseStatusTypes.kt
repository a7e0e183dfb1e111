/*
 * Purchase status as Gson reads it; each JSON name matches its constant except UNKNOWN, read from
 * UNSPECIFIED_STATE, and PAUSED, read from ON_PAUSE.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

enum class FantasyStorePurchaseStatusTypes {
    @SerializedName("UNSPECIFIED_STATE")
    UNKNOWN,

    @SerializedName("PURCHASED")
    PURCHASED,

    @SerializedName("REFUNDED")
    REFUNDED,

    @SerializedName("ON_PAUSE")
    PAUSED,

    @SerializedName("CANCELED")
    CANCELED,

    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("ACTIVE")
    ACTIVE
}
