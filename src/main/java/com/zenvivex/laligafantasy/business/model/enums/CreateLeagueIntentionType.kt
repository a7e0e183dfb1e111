/*
 * Names the reasons for opening league creation or joining, each with a fixed integer code from 1
 * to 8.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class CreateLeagueIntentionType(val code: Int) {
    CREATE_FANTASY_LEAGUE(1),
    JOIN_FANTASY_LEAGUE(2),
    IMPORT(3),
    KEEP(4),
    SHOW_PRESENTATION(5),
    JOIN_FANTASTIC_LEAGUE_OR_EVENT(6),
    KEEP_LEAGUE_OK(7),
    KEEP_LEAGUE_NOT_OK(8)
}
