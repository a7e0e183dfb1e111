/*
 * Converts AppConfig entries to and from JSON with Gson. Reading takes name and active directly,
 * then parses the value field into a tree that parseObject dispatches by shape. Primitives become
 * Boolean, Number or String, arrays become lists parsed element by element, and objects become one
 * of the known config types, chosen by which keys they contain. Any shape it cannot map is
 * reported to Crashlytics and the log, and becomes null. Writing reverses this by building a
 * JsonObject with the value serialized by its runtime type.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.AppConfigAdUnits
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.AppConfigBradeVikVersions
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.PremiumConfig
import com.zenvivex.laligafantasy.business.model.entities.AppConfigValuesTypes.SponsorsWithRequirements
import com.zenvivex.laligafantasy.business.model.errors.FantasyAppConfigParsingException

internal class AppConfigAdapter(private val gson: Gson) : TypeAdapter<AppConfig>() {

    /**
     * Sets the offending JSON as a Crashlytics custom key before recording the exception, so the
     * report carries the raw text; it always yields null, which callers store as the parsed value.
     */
    private fun logException(jsonElement: JsonElement): Any? {
        val exception = FantasyAppConfigParsingException(
            "FANTASY_LOG -> " + AppConfigAdapter::class.java.simpleName +
                    " -> AppConfigAdapter::parseObject -> " + jsonElement
        )
        FirebaseCrashlytics.getInstance()
            .setCustomKey(
                AppConfig.APP_CONFIG_PARSING_ERROR_JSON,
                jsonElement.toString()
            )
        FirebaseCrashlytics.getInstance()
            .recordException(exception)
        Logger.e(exception)
        return null
    }

    /**
     * Each element is parsed on its own, so an unrecognized element becomes a null entry rather
     * than failing the whole list.
     */
    private fun parseJsonArray(jsonElement: JsonElement): List<Any?> =
        jsonElement.asJsonArray.map { parseObject(it) }

    private fun parseJsonObject(jsonElement: JsonElement): Any? =
        with(jsonElement.asJsonObject) {
            // Branches are checked in order and the first matching key wins, e.g. an object with
            // both sponsorIds and android becomes SponsorsWithRequirements; InfoModalDialogData
            // needs both id and data.
            when {
                has("id") && has("data") -> gson.fromJson<InfoModalDialogData>(this, InfoModalDialogData::class.java)
                has("sponsorIds") -> gson.fromJson<SponsorsWithRequirements>(this, SponsorsWithRequirements::class.java)
                has("premiumFeatures") -> gson.fromJson<PremiumConfig>(this, PremiumConfig::class.java)
                has("bradeVikVersions") -> gson.fromJson<AppConfigBradeVikVersions>(this, AppConfigBradeVikVersions::class.java)
                has("android") -> gson.fromJson<AppConfigAdUnits>(this, AppConfigAdUnits::class.java)
                else -> logException(jsonElement)
            }
        }

    private fun parseJsonPrimitive(jsonElement: JsonElement): Any? =
        with(jsonElement.asJsonPrimitive) {
            when {
                isBoolean -> gson.fromJson<Boolean>(this, Boolean::class.java)
                isNumber -> gson.fromJson<Number>(this, Number::class.java)
                isString -> gson.fromJson<String>(this, String::class.java)
                else -> logException(jsonElement)
            }
        }

    /**
     * A JSON null value falls to the last branch, so it is logged as a parsing error and stored as
     * null.
     */
    private fun parseObject(jsonElement: JsonElement): Any? =
        when {
            jsonElement.isJsonObject -> parseJsonObject(jsonElement)
            jsonElement.isJsonPrimitive -> parseJsonPrimitive(jsonElement)
            jsonElement.isJsonArray -> parseJsonArray(jsonElement)
            else -> logException(jsonElement)
        }

    /**
     * Fields missing from the JSON keep their null defaults; with a null reader the result is an
     * empty AppConfig.
     */
    override fun read(reader: JsonReader?): AppConfig {
        val appConfig = AppConfig()
        reader?.beginObject()
        while (reader?.hasNext() == true) {
            when (reader.nextName()) {
                "name" -> appConfig.name = gson.fromJson(reader, String::class.java)
                "active" -> appConfig.isActive = gson.fromJson(reader, Boolean::class.java)
                "value" -> {
                    // The value is read as a whole tree first because its type can only be chosen
                    // after seeing its keys.
                    val jsonElement = Streams.parse(reader)
                    appConfig.value = parseObject(jsonElement)
                }
            }
        }
        reader?.endObject()
        return appConfig
    }

    /**
     * Known types are written explicitly; anything else, including lists built from arrays and
     * null, goes through gson.toJsonTree by its runtime type.
     */
    override fun write(out: JsonWriter?, appConfig: AppConfig?) {
        Streams.write(
            JsonObject().apply {
                addProperty("name", appConfig?.name)
                addProperty("active", appConfig?.isActive)
                when (appConfig?.value) {
                    is Boolean -> addProperty("value", appConfig.value as Boolean)
                    is Number -> addProperty("value", appConfig.value as Number)
                    is String -> addProperty("value", appConfig.value as String)
                    is InfoModalDialogData -> add(
                        "value",
                        gson.toJsonTree(appConfig.value as InfoModalDialogData)
                    )
                    is SponsorsWithRequirements -> add(
                        "value",
                        gson.toJsonTree(appConfig.value as SponsorsWithRequirements)
                    )
                    is PremiumConfig -> add("value", gson.toJsonTree(appConfig.value as PremiumConfig))
                    is AppConfigBradeVikVersions ->
                        add(
                            "value",
                            gson.toJsonTree(appConfig.value as AppConfigBradeVikVersions)
                        )
                    is AppConfigAdUnits -> add(
                        "value",
                        gson.toJsonTree(appConfig.value as AppConfigAdUnits)
                    )
                    else -> add("value", gson.toJsonTree(appConfig?.value))
                }
            },
            out
        )
    }
}
