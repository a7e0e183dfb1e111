/*
 * Names the divisions plus NONE, each with a private code. getType looks an entry up by that code
 * through a map built once from all entries, and returns null when no code matches.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class DivisionType(private val code: String) {
    FOURTH_REGIONAL(""),
    THIRD_REGIONAL(""),
    SECOND_REGIONAL(""),
    FIRST_REGIONAL(""),
    PREFERENT(""),
    THIRD_DIVISION(""),
    SECOND_DIVISION(""),
    SECOND_DIVISION_B(""),
    FIRST_DIVISION(""),
    NONE("none");

    companion object {
        private val map = entries.associateBy(DivisionType::code)
        fun getType(type: String) = map[type]
    }
}
