/*
 * Store consumable with its quantity; its JsonAdapter decodes the JSON consumableId into the enum.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName

data class FantasyStoreConsumableItem(
    @SerializedName("consumableId")
    val consumableItemType: FantasyStoreConsumableItemType,
    @SerializedName("quantity")
    val amountAvailable: Int
)
