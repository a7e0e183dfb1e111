/*
 * Resolves integer position codes 1 to 5 to enum constants through a map keyed by code.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class PlayerPosition(val code: Int) {

    GOALKEEPER(1),
    DEFENDER(2),
    MIDFIELDER(3),
    STRIKER(4),
    COACH(5);

    companion object {
        private val map: Map<Int, PlayerPosition> = values().associateBy(PlayerPosition::code)
        private const val UNDEFINED_POSITION_CODE = -1
        /**
         * Null becomes -1, which no constant uses, so the lookup returns null.
         */
        fun getType(type: Int?) = map[type ?: UNDEFINED_POSITION_CODE]
    }
}
