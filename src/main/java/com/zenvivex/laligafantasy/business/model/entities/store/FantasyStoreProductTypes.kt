/*
 * Lists the two product kinds, each bound by Gson to a JSON string of the same name.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

enum class FantasyStoreProductTypes {
    @SerializedName("SUBSCRIPTION")
    SUBSCRIPTION,
    @SerializedName("CONSUMABLE")
    CONSUMABLE
}
