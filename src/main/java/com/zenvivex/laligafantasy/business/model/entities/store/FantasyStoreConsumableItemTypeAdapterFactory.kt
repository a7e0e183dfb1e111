/*
 * Gson instantiates this factory from the enum's JsonAdapter annotation. create ignores the
 * requested type and returns the consumable-type adapter under an unchecked cast.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST")
internal class FantasyStoreConsumableItemTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>) =
        FantasyStoreConsumableItemTypeAdapter(gson) as TypeAdapter<T>
}
