/*
 * Parses lowercase status strings into enum constants that also carry integer codes from 0 to 5.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class PlayerStatus(val code: Int) {
    OK(0),
    INJURED(1),
    SUSPENDED(2),
    DOUBTFUL(3),
    NOT_AVAILABLE(4),
    OUT_OF_LEAGUE(5);

    companion object {
        fun fromString(status: String?): PlayerStatus {
            // A null or unknown string falls back to OK, which cannot be told apart from a real
            // "ok".
            return when (status) {
                "ok" -> OK
                "injured" -> INJURED
                "suspended" -> SUSPENDED
                "doubtful" -> DOUBTFUL
                "not_available" -> NOT_AVAILABLE
                "out_of_league" -> OUT_OF_LEAGUE
                else -> OK
            }
        }
    }
}
