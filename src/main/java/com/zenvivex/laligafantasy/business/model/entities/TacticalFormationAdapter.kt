package com.zenvivex.laligafantasy.business.model.entities

import app.forms.dropFirst
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

internal class TacticalFormationAdapter(private val gson: Gson) : TypeAdapter<TacticalFormation>() {

    companion object {
        private const val ITEM_SEPARATOR = ","
    }

    override fun read(reader: JsonReader): TacticalFormation {
        val tacticalFormationAsList = try {
            // "4,3,3" becomes [4,3,3]. A JSON null, spaces or a non-numeric item throws and falls
            // back to an empty list; the value is read whole first, so a list of them goes on.
            gson.fromJson<String>(Streams.parse(reader), String::class.java).split(ITEM_SEPARATOR).map { item -> item.toInt() }
        } catch (e: Exception) {
            listOf()
        }
        return TacticalFormation.getFromSimplifiedTacticalFormation(tacticalFormationAsList)
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: TacticalFormation?) {
        // Drops the leading goalkeeper line added on read, so [1,4,3,3] writes "4,3,3". A null
        // value writes an empty string.
        val tacticalFormationAsString =
            (value?.tacticalFormationAsList ?: listOf()).dropFirst()
                .joinToString(ITEM_SEPARATOR)

        Streams.write(JsonPrimitive(tacticalFormationAsString), writer)
    }
}
