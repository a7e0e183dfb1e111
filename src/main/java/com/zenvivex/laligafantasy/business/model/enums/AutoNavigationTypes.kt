/*
 * Maps the string codes that trigger automatic navigation to named targets, grouped by their
 * leading digits, such as 02xx for market and loan events and 08xx for favourite players. getType
 * turns a received code back into its entry through a map built once from all entries. Unmatched
 * input, including null, yields null, so callers must handle the case with no target.
 */
package com.zenvivex.laligafantasy.business.model.enums

import java.io.Serializable

enum class AutoNavigationTypes(val code: String): Serializable{
    WEEK_STARTS("0001"),
    WEEK_ENDS("0002"),
    BACKEND_ANNOUNCEMENTS("0003"),

    JOIN_PRIVATE_LEAGUE("0100"),
    NEW_MANAGER_IN_LEAGUE("0101"),
    DUPLICATE_LEAGUE("0102"),

    JOIN_IMPORTED_LEAGUE("0200"),
    BUY_OFFER_RECEIVED("0201"),
    BUY_OFFER_ACCEPTED("0202"),
    BUY_OFFER_REJECTED("0203"),
    MARKET_RENOVAL("0204"),
    OVERBID("0205"),
    BUY_OFFER_UPDATED("0206"),
    BID_WON("0207"),
    NEGATIVE_BALANCE("0208"),

    LOAN_OFFER_ACCEPTED("0209"),
    LOAN_ENDED("0210"),
    LOAN_OFFER_RECEIVED("0211"),
    LOAN_OFFER_UPDATED("0212"),
    LOAN_RETURNED("0213"),
    LOAN_OFFER_REJECTED("0214"),

    REMEMBER_ACTIVATE_USER("0301"),

    ABUSE_REPORT_SOLVED_AGAINST("0401"),
    MANAGER_REPORTED("0402"),
    PLAYER_REPORT_SOLVED_SUPPORTING("0403"),
    PLAYER_REPORT_SOLVED_AGAINST("0404"),
    YOU_WERE_REPORTED("0405"),

    SHOW_GLOBAL_RANKING("0501"),

    CLAUSE_PLAYER_TRANSFER("0701"),

    FAV_PLAYER_IN_MARKET("0801"),
    FAV_PLAYER_ASSIGNED_TO_NEW_TEAM("0802"),
    FAV_PLAYER_CLAUSE_LOCK_ENDED("0803"),
    FAV_PLAYER_BOUGHT_BY_OTHER_TEAM("0804"),
    FAV_PLAYER_SOLD_TO_SYSTEM("0805"),
    FAV_PLAYER_IS_IN_SALE("0806"),
    OWN_FAV_PLAYER_CLAUSE_LOCK_ENDED("0807"),

    IMPORTED_LEAGUE_PLAYER_JOINED("0901"),
    IMPORTED_LEAGUE_LEAGUE_STARTED("0902"),

    KEPT_LEAGUE_NOTIFICATION("1001"),
    KEPT_LEAGUE_ADDED_ADMIN("1002"),
    KEPT_LEAGUE_ADDED_NO_ADMIN("1003"),

    FANTASTIC_MODES("1100"),
    FANTASTIC_EVENT("1101"),
    FANTASTIC_WEEK_ENDS("1102"),
    FANTASTIC_WEEK_STARTS("1103"),
    FANTASTIC_LEAGUE("1104"),

    THIRD_ROUND_PRIVATE_LEAGUE("1201"),
    THIRD_ROUND_PUBLIC_LEAGUE("1202"),

    CREATE_FANTASY_PRIVATE_LEAGUE("1300"),
    CREATE_SPONSORED_FANTASY_PUBLIC_LEAGUE("1301"),
    CREATE_SPONSORED_FANTASTIC_LEAGUE("1302"),
    CREATE_SPONSORED_FANTASTIC_EVENT("1303"),

    SHOW_STORE("1400"),

    GAME_MODES("1500"),

    /**
     * This is the only code that is not a numeric string.
     */
    OUTDATED_LINK("OUTDATED");

    companion object {
        /**
         * Codes must stay unique: associateBy keeps the last entry for a repeated key, which would
         * hide the earlier one.
         */
        private val map = entries.associateBy(AutoNavigationTypes::code)
        /**
         * For example, "0205" gives OVERBID and "205" gives null, because the match is on the
         * exact string.
         */
        fun getType(type: String?) = map[type]
    }
}
