/*
 * Maps integer match-status codes to enum constants through a lookup table built once from each
 * constant's code.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class MatchStatus(val code: Int) {
    PRE_MATCH(1),
    FIRST_HALF(2),
    HALF_TIME(3),
    SECOND_HALF(4),
    EXTRA_FIRST_HALF(5),
    EXTRA_SECOND_HALF(6),
    FULL_TIME(7),
    SHOOT_OUT(8),
    EXTRA_HALF_TIME(9),
    ABANDONED(10),
    CANCELLED(11);

    companion object {
        private val map = values().associateBy(MatchStatus::code)
        /**
         * A null or unlisted code returns null.
         */
        fun getType(type: Int?) = map[type]
    }
}
