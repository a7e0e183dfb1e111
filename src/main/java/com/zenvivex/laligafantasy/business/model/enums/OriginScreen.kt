/*
 * Converts between lowercase snake_case screen names and enum constants in both directions.
 * DEFAULT is the fallback when reading a name, and "unknown" is the fallback when writing one.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class OriginScreen {

    CREATE_LEAGUE,
    CONFIGURATION,
    MATCHES,
    MY_SQUAD,
    MY_SCORE,
    CHANGE_PLAYER,
    MARKET,
    MY_OPERATIONS_BID,
    MY_OPERATIONS_SELL,
    RIVAL_TEAM,
    PLAYER_OFFERS_DETAIL,
    SEARCH_PLAYERS,
    BEST_WEEK_LINEUP,
    ABSENCES,
    DEFAULT;

    companion object {

        /**
         * A null or unrecognised name yields DEFAULT. No name leads to BEST_WEEK_LINEUP or
         * ABSENCES, so this method never returns them.
         */
        fun getFromName(originScreenName: String?): OriginScreen {
            return when (originScreenName) {
                "create_league" -> CREATE_LEAGUE
                "configuration" -> CONFIGURATION
                "matches" -> MATCHES
                "my_squad" -> MY_SQUAD
                "my_score" -> MY_SCORE
                "change_player" -> CHANGE_PLAYER
                "market" -> MARKET
                "my_operations_bid" -> MY_OPERATIONS_BID
                "my_operations_sell" -> MY_OPERATIONS_SELL
                "rival_team" -> RIVAL_TEAM
                "player_offers_detail" -> PLAYER_OFFERS_DETAIL
                "search_players" -> SEARCH_PLAYERS
                else -> DEFAULT
            }
        }

        /**
         * This is not an exact inverse of getFromName. BEST_WEEK_LINEUP, ABSENCES, DEFAULT and
         * null all give "unknown", and getFromName("unknown") returns DEFAULT, so each of them
         * comes back as DEFAULT.
         */
        fun getName(originScreen: OriginScreen?): String {
            return when (originScreen) {
                CREATE_LEAGUE -> "create_league"
                CONFIGURATION -> "configuration"
                MATCHES -> "matches"
                MY_SQUAD -> "my_squad"
                MY_SCORE -> "my_score"
                CHANGE_PLAYER -> "change_player"
                MARKET -> "market"
                MY_OPERATIONS_BID -> "my_operations_bid"
                MY_OPERATIONS_SELL -> "my_operations_sell"
                RIVAL_TEAM -> "rival_team"
                PLAYER_OFFERS_DETAIL -> "player_offers_detail"
                SEARCH_PLAYERS -> "search_players"
                else -> "unknown"
            }
        }
    }
}
