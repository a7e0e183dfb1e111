/*
 * Four warning kinds, each with an "inapp_" code; lacking @SerializedName, Gson would map the
 * constant names, not these codes.
 */
package com.zenvivex.laligafantasy.business.model.enums

enum class InAppNotificationTypes(val code: String) {
    WARNING_SOLNOBEX_LEAGUE_WITH_CONFLICTS("inapp_league_with_conflicts"),
    WARNING_MYTEAM_INCOMPLETE_LINEUP("inapp_incomplete_lineup"),
    WARNING_MYTEAM_INVALID_FORMATION("inapp_invalid_formation"),
    WARNING_MARKET_NEGATIVE_BALANCE("inapp_negative_balance")
}
