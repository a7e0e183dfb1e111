/*
 * Carries the values of a push notification as a Serializable object with only nullable fields,
 * along with a set of string key constants. Every field starts as null and is set one at a time,
 * so any subset of them may be present.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes

import java.io.Serializable

class PushParams : Serializable{
    var amIReported: String? = null
    var buyerTeamId: String? = null
    var conservedLeagueId: String? = null
    /**
     * The IDs are of mixed types: this one, fantasticTeamId, leagueToImportId, notificationId and
     * sponsorId are Int, while the league, team, player and TorreMex IDs are Strings.
     */
    var torneRoDefinitionId: Int? = null
    var fantasticTeamId: Int? = null
    var leagueToImportId: Int? = null
    var notificationId: Int? = null
    var pushLeagueId: String? = null
    var pushLeagueName: String? = null
    var pushManagerName: String? = null
    var pushPlayerId: String? = null
    var pushPlayerManagerName: String? = null
    var pushTorreMexId: String? = null
    var pushTeamId: String? = null
    var pushType: AutoNavigationTypes? = null
    var reportMsg: String? = null
    var sellerTeamId: String? = null
    var sponsorId: Int? = null

    /**
     * Looks only at pushType, so an object that has IDs but no type still counts as empty, and one
     * with a type but no IDs counts as non-empty.
     */
    val isNotEmpty: Boolean
        get() {
            return this.pushType != null
        }

    /**
     * The key strings mix snake_case and camelCase and do not always echo the constant names:
     * KEY_INTENT_EXTRA_PUSH_FANTASTIC_TEAM_ID holds "clTeamId" and
     * KEY_INTENT_EXTRA_PUSH_NOTIFICATION_ID holds "notification_error". Lookups must use these
     * exact strings.
     */
    companion object {
        const val KEY_INTENT_EXTRA_PUSH_TITLE: String = "ll_title"
        const val KEY_INTENT_EXTRA_PUSH_MESSAGE: String = "message"
        const val KEY_INTENT_EXTRA_PUSH_LEAGUE_ID: String = "league_id"
        const val KEY_INTENT_EXTRA_PUSH_TEAM_ID: String = "team_id"
        const val KEY_INTENT_EXTRA_PUSH_PLAYER_ID: String = "player_id"
        const val KEY_INTENT_EXTRA_PUSH_LEAGUE_TO_IMPORT_ID: String = "league_to_import_id"
        const val KEY_INTENT_EXTRA_PUSH_FANTASTIC_TEAM_ID: String = "clTeamId"
        const val KEY_INTENT_EXTRA_PUSH_NOTIFICATION_ID: String = "notification_error"
        const val KEY_INTENT_EXTRA_PUSH_LEAGUE_NAME: String = "league_name"
        const val KEY_INTENT_EXTRA_PUSH_REPORT_MSG: String = "report_msg"
        const val KEY_INTENT_EXTRA_PUSH_PLAYER_MANAGER_NAME: String = "player_manager_name"
        /**
         * No field of this class is named after this key.
         */
        const val KEY_INTENT_EXTRA_PUSH_PLAYER_MASTER_ID: String = "player_master_id"
        const val KEY_INTENT_EXTRA_PUSH_BUYER_TEAM_ID: String = "buyer_team_id"
        const val KEY_INTENT_EXTRA_PUSH_SELLER_TEAM_ID: String = "seller_team_id"
        const val KEY_INTENT_EXTRA_PUSH_FANTASTIC_LEAGUE_DEFINITION_ID: String = "leagueDefinitionId"
        const val KEY_INTENT_EXTRA_PUSH_TYPE: String = "type"
        const val KEY_INTENT_EXTRA_PUSH_CONSERVED_LEAGUE_ID: String = "conserved_league_id"
        const val KEY_INTENT_EXTRA_PUSH_AM_I_REPORTED: String = "am_i_reported"
        const val KEY_INTENT_EXTRA_PUSH_SPONSOR_ID: String = "sponsorId"
    }
}
