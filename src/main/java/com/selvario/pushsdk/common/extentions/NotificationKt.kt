/*
 * Fills {{uuid}} placeholders in a string with values from a JSON personalisation schema, then
 * applies an optional case modifier. Both JSON inputs are parsed with Gson on every call, and a
 * null or empty input returns the string unchanged.
 */
package com.selvario.pushsdk.common.extentions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.network.entity.Personalisation
import com.selvario.pushsdk.datasource.network.entity.Schema

// Substitutes {{uuid}} placeholders with the personalised values found in the local schema.
internal fun String.replacements(replacements: String?, personalizationSchema: String? = null): String {
    if (replacements.isNullOrEmpty() || personalizationSchema.isNullOrEmpty()) {
        return this
    }
    val replacementJson = replacements
    val schema: List<Schema> = Gson().fromJson(personalizationSchema, object : TypeToken<List<Schema>>() {}.type)
    var content = this

    // A blank value falls back to defaultValue, e.g. value "" with defaultValue "there" maps to
    // "there".
    val schemaMap = schema.associate { it.name to (it.value?.takeIf { it.isNotBlank() } ?: it.defaultValue) }
    val personalisations: List<Personalisation> = Gson().fromJson(replacementJson, object : TypeToken<List<Personalisation>>() {}.type)
        ?: return this

    personalisations.forEach { personalisation ->
        if (this.contains(personalisation.uuid)) {
            val key = personalisation.variable?.name
            val type = personalisation.variable?.modifiers?.getOrNull(0)?.type

            if (schemaMap.containsKey(key)) {
                // Double quotes are stripped and a null value skips this placeholder, e.g. a
                // stored value of "ann" in quotes becomes ANN under uppercase.
                val value = schemaMap[key]?.replace("\"", "")?.addModifier(type) ?: return@forEach
                content = content.replace("{{${personalisation.uuid}}}", value, ignoreCase = true)
            } else {
                PushLog.w("Personalisation key -> $key not found in local schema!")
            }
        }
    }
    return content
}

/**
 * Unknown or null modifiers return the string as is.
 */
internal fun String.addModifier(modifier: String?): String = when (modifier) {
    "uppercase" -> uppercase()
    "lowercase" -> lowercase()
    "capitalizeFirst" -> replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    "capitalizeAllFirst" -> split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
    else -> this
}
