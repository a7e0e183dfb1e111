/*
 * Four plain tutorial identifiers; only their names set them apart, and no codes are attached.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class TutorialTypes {

    MAIN_TUTORIAL_MAIN,
    MARKET_MARKET_BUBBLE_SEARCH_FAVORITE_PLAYERS,
    MARKET_SEARCH_PLAYERS_FAVORITE_PLAYERS,
    FANTASTIC_MY_TEAM_BUBBLE_HOW_TO_GET_PLAYERS
}
