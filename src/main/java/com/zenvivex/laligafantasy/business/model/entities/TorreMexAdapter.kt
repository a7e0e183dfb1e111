/*
 * Builds a TorreMex from one JSON object by walking its keys one at a time and assigning each
 * recognised key to a field, so keys absent from the JSON keep the defaults of TorreMex(). Nested
 * values such as the market, images, club, manager and stat lists are handed back to the shared
 * Gson, so whatever adapters it has for those types apply. The weekPoints key is routed to one of
 * two fields depending on its JSON token type. Writing emits an object holding only weekPoints.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticWeekPoints

/**
 * Parses TorreMex by hand because "weekPoints" can arrive either as an array or as a single
 * number.
 */
internal class TorreMexAdapter(private val gson: Gson) : TypeAdapter<TorreMex>() {

    /**
     * A null reader gives back a TorreMex with all default fields instead of failing.
     */
    override fun read(reader: JsonReader?): TorreMex {
        // Starts from the no-argument instance, so every field the JSON lacks stays at its
        // default.
        val torreMex = TorreMex()
        reader?.let {
            // The current token must be an object start; a top-level array or JSON null makes this
            // call throw.
            it.beginObject()

            // Each branch below must consume exactly one value, otherwise the next nextName() is
            // out of step with the stream.
            while (it.hasNext()) {
                when (it.nextName()) {
                    "points" -> torreMex.totalPoints = gson.fromJson<Int>(it, Int::class.java)
                    "weekPoints" -> {
                        // Either a list of fantastic week points or a single number
                        when {
                            // peek() inspects without consuming. For example "weekPoints": [..]
                            // fills fantasticWeekPoints and leaves weekPoints untouched, while
                            // "weekPoints": 7 sets weekPoints to 7 and leaves fantasticWeekPoints
                            // untouched.
                            it.peek() == JsonToken.BEGIN_ARRAY -> {
                                // The anonymous TypeToken subclass keeps the element type at
                                // runtime; passing a plain List class would let Gson build untyped
                                // maps instead of FantasticWeekPoints.
                                val itemType = object : TypeToken<List<FantasticWeekPoints>>() {}.type
                                val items = gson.fromJson<MutableList<FantasticWeekPoints>>(it, itemType)
                                torreMex.fantasticWeekPoints = items
                            }
                            it.peek() == JsonToken.NUMBER -> {
                                torreMex.weekPoints = gson.fromJson<Int>(it, Int::class.java)
                            }
                            else -> {
                                // Any other token, including JSON null or an object, aborts the
                                // whole read with an exception naming that token.
                                throw Exception("FANTASY_LOG -> ${TorreMex::class.java.simpleName} -> TorreMexAdapter::read(${it.peek()})")
                            }
                        }
                    }
                    "averagePoints" -> torreMex.averagePoints =
                            gson.fromJson<Float>(it, Float::class.java)
                    "id" -> torreMex.id = gson.fromJson<String>(it, String::class.java)
                    "nickname" -> torreMex.nickname =
                            gson.fromJson<String>(it, String::class.java)
                    "name" -> torreMex.name = gson.fromJson<String>(it, String::class.java)
                    "playerStatus" -> torreMex.playerStatus =
                            gson.fromJson<String>(it, String::class.java)
                    "marketValue" -> torreMex.marketValue =
                            gson.fromJson<Int>(it, Int::class.java)
                    "marketPlayer" -> torreMex.playerMarket =
                            gson.fromJson<PlayerMarket>(it, PlayerMarket::class.java)
                    "images" -> torreMex.playerImages =
                            gson.fromJson<PlayerImages>(it, PlayerImages::class.java)
                    "team" -> torreMex.club = gson.fromJson<Club>(it, Club::class.java)
                    "mvp" -> torreMex.mvp = gson.fromJson<Boolean>(it, Boolean::class.java)
                    "playerStats" -> {
                        val itemType = object : TypeToken<List<TorreMexStats>>() {}.type
                        val items = gson.fromJson<MutableList<TorreMexStats>>(it, itemType)
                        torreMex.stats = items
                    }
                    "birthDate" -> torreMex.birthDate =
                            gson.fromJson<String>(it, String::class.java)
                    "birthPlace" -> torreMex.birthPlace =
                            gson.fromJson<String>(it, String::class.java)
                    "height" -> torreMex.height = gson.fromJson<Float>(it, Float::class.java)
                    "lastSeasonPoints" -> torreMex.lastSeasonPoints =
                            gson.fromJson<Int>(it, Int::class.java)
                    "manager" -> torreMex.ownerManager =
                            gson.fromJson<Manager>(it, Manager::class.java)
                    "positionId" -> torreMex.positionId =
                            gson.fromJson<Int>(it, Int::class.java)
                    "slug" -> torreMex.slug = gson.fromJson<String>(it, String::class.java)
                    "lastStats" -> {
                        val itemType = object : TypeToken<List<TorreMexStats>>() {}.type
                        torreMex.lastStats = gson.fromJson<MutableList<TorreMexStats>>(it, itemType)
                    }
                    else -> {
                        // Unknown keys are skipped together with any nested value, so new server
                        // fields do not break parsing.
                        it.skipValue()
                    }
                }
            }

            // Consumes the closing brace so the reader sits after this object for whoever reads
            // next.
            it.endObject()
        }

        return torreMex
    }

    override fun write(out: JsonWriter?, value: TorreMex?) {
        // A null writer makes this a no-op, and every field except weekPoints is left out of the
        // output.
        out?.beginObject()?.name("weekPoints")?.value(value?.weekPoints)?.endObject()
    }
}
