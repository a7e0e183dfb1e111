/*
 * Wraps one store consumable item type; Gson writes it under the JSON key "consumableId", not
 * under the property name.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType

data class UpgradeLeagueToPremiumRequest(
    @SerializedName("consumableId")
    val consumableItemType: FantasyStoreConsumableItemType
)
