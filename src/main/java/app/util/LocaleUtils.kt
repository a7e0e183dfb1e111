/*
 * Picks the app language from the device locale and renders it as a language-country tag.
 * getLanguage2 narrows the device language to "es" or "en" and sets localeChanged when the result
 * is non-empty. getCachedLanguage calls it first and uses that flag to choose between the fresh
 * tag and the stored one.
 */
package app.util

import java.util.Locale

object LocaleUtils {
    private val emptyValue = ""
    private var cachedLanguage = emptyValue

    private var localeChanged = false

    fun getCountry2(): String = Locale.getDefault().country

    fun getLanguage2(): String {
        val language = Locale.getDefault().language

        val isoLanguage = when {
            // Spanish is kept only when the isMarca check passes and the device language is "es";
            // every other case yields "en".
            AppStoreNavigator.isMarca(AppStoreNavigator.BuildFlavor.MARCA) -> {
                val spanishIsoLanguage = Language.SPANISH_SPAIN.isoLanguage
                when (language) {
                    spanishIsoLanguage -> spanishIsoLanguage
                    else -> Language.ENGLISH_US.isoLanguage
                }
            }
            else -> Language.ENGLISH_US.isoLanguage
        }

        localeChanged = isoLanguage != emptyValue

        return isoLanguage
    }

    fun getCachedLanguage(): String {
        val language = getLanguage2()

        if (localeChanged) {
            cachedLanguage = Language.fromIsoLanguage(language).toString()
        }

        return when (localeChanged) {
            true -> Language.fromIsoLanguage(language).toString()
            false -> cachedLanguage
        }
    }

    enum class Language(val isoLanguage: String, private val isoCountry: String) {
        ENGLISH_US("en", "us"),
        SPANISH_SPAIN("es", "es"),
        HEBREW_ISRAEL("he", "il");

        override fun toString() = "$isoLanguage-$isoCountry"

        companion object {
            /**
             * Unknown codes fall back to ENGLISH_US, so "fr" gives "en-us".
             */
            fun fromIsoLanguage(iso639Language: String) = values().firstOrNull {
                it.isoLanguage == iso639Language
            } ?: ENGLISH_US
        }
    }
}
