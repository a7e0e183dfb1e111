/*
 * Consumable kinds keyed by numeric id, converted on the wire by the JsonAdapter.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FantasyStoreConsumableItemTypeAdapterFactory::class)
enum class FantasyStoreConsumableItemType(val consumableId: Int) {
    PREMIUM_LEAGUES_UPGRADE(1),

    UNSPECIFIED(-1);

    companion object {
        /**
         * Any id other than 1, including -1, gives UNSPECIFIED.
         */
        operator fun invoke(consumableId: Int) = when (consumableId) {
            PREMIUM_LEAGUES_UPGRADE.consumableId -> PREMIUM_LEAGUES_UPGRADE
            else -> UNSPECIFIED
        }
    }
}
