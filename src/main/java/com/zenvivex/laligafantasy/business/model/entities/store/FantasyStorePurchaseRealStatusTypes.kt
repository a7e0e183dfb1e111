/*
 * Two-state status that Gson reads from ACTIVE or INACTIVE, used by a purchase's realStatus.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

enum class FantasyStorePurchaseRealStatusTypes {
    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("INACTIVE")
    INACTIVE,
}
