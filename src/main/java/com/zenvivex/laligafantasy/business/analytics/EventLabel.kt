package com.zenvivex.laligafantasy.business.analytics

import java.util.Locale
import org.apache.commons.lang3.StringUtils

@Suppress("EnumEntryName")
enum class EventLabel(val eventLabel: String) {

    // General
    OPTION_ACTIVATE("Activar"),
    OPTION_DEACTIVATE("Desactivar"),
    SHARE("Compartir"),
    CREATE("Crear"),
    OPTION_EXPEL("Expulsar"),
    OPTION_DO_NOT_EXPEL("NoExpulsar"),
    CLOSE("close"),
    DENY("deny"),
    AGREE("agree"),

    CAPTAIN("captain"),
    FORMATION("formation"),
    COACH("coach"),
    SUBSTITUTES("substitutes"),

    LOAN("transfer"),

    NOT_APPLICABLE("na");

    companion object {

        private const val EVENT_LABEL_JOIN_SYMBOL = "_"

        /**
         * Transforma una [input] de tipo String a UpperCamelCase
         * e.g.: "prueba String" -> "PruebaString"
         */
        private fun toUpperCamelCase(input: String): String {
            // Every non-alphanumeric character, accented letters included, becomes a split point,
            // and runs of them leave empty parts that join to nothing. Only a lowercase first
            // letter changes: "a-b  c" -> "ABC", "pRUEBA" -> "PRUEBA".
            return input.replace("[^A-Za-z0-9]".toRegex(), " ")
                .split(" ")
                .joinToString(separator = "") { str ->
                    str.replaceFirstChar {
                        // Titlecasing uses the device locale, so the same input can give different
                        // labels across locales.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
        }

        /**
         * Transforma una [input] que representa un precio a UpperCamelCase
         * e.g.: "9,99 €" -> "9.99"
         */
        private fun toCurrencyUpperCamelCase(input: String): String {
            // Commas become dots before filtering, and the filter keeps dots, so the decimal
            // survives: "9,99 €" -> "9.99".
            return input.replace(",", ".")
                .replace("[^A-Za-z0-9.]".toRegex(), " ")
                .split(" ")
                .joinToString(separator = "") { str ->
                    str.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                }
        }

        /**
         * Transforma un tipo [value] `Any` un String UpperCamelCase sin tilde
         * e.g.: "Prueba Evento" -> "PruebaEvento"
         */
        fun valueToEventLabel(value: Any?): String {
            // Accents are stripped before camel-casing, or the filter would turn them into split
            // points: "Canción" gives "Cancion", not "CanciN". Null gives an empty string.
            return value?.toString()?.let { StringUtils.stripAccents(it) }?.let { plainValue ->
                toUpperCamelCase(input = plainValue)
            }.orEmpty()
        }

        /**
         * Null gives an empty string.
         */
        private fun valueToCurrencyEventLabel(value: Any?): String {
            return value?.let {
                StringUtils.stripAccents(toCurrencyUpperCamelCase(input = it.toString()))
            }.orEmpty()
        }

        /**
         * Transforma un par [key] [value] de tipo String a un label UpperCamelCase sin tilde con formato: UpperCamelCase(key)_UpperCamelCase(value)
         * e.g.: ("Prueba Evento" , "Valor Evento") -> "PruebaEvento_ValorEvento"
         */
        fun getKeyValueEventLabel(key: String?, value: String?): String {
            // The underscore is always present, and a null or empty side leaves that half empty:
            // (null, "a b") -> "_AB".
            return "${valueToEventLabel(value = key)}$EVENT_LABEL_JOIN_SYMBOL${
                valueToEventLabel(
                    value = value
                )
            }"
        }

        /**
         * The key is interpolated as is, so (3, "9,99 €") -> "3_9.99" and a null key prints
         * "null".
         */
        fun getKeyPriceValueEventLabel(key: Int?, price: String?): String {
            return "${key}$EVENT_LABEL_JOIN_SYMBOL${
                valueToCurrencyEventLabel(
                    value = price
                )
            }"
        }

    }

}
