/*
 * Gson adapter that writes the enum as its numeric consumableId and reads the number back through
 * the companion invoke.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class FantasyStoreConsumableItemTypeAdapter(private val gson: Gson) :
    TypeAdapter<FantasyStoreConsumableItemType>() {
    override fun write(out: JsonWriter, value: FantasyStoreConsumableItemType?) =
        Streams.write(JsonPrimitive(value?.consumableId), out)

    /**
     * Gson parses the number before it is mapped: 1 gives PREMIUM_LEAGUES_UPGRADE, and 7 gives
     * UNSPECIFIED.
     */
    override fun read(`in`: JsonReader): FantasyStoreConsumableItemType =
        FantasyStoreConsumableItemType(consumableId = gson.fromJson(`in`, Int::class.java))
}
