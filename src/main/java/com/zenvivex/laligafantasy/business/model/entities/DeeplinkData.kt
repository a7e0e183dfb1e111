/*
 * Holds a deep link's navigation type and its optional league token, league definition id and
 * sponsor id, plus the key names for its parameters and intent extras.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes

data class DeeplinkData(
        var autoNavigationType: AutoNavigationTypes? = null,
        var leagueToken: String? = null,
        var leagueDefinitionId: Int? = null,
        var sponsorId: Int? = null
) {

    /**
     * Only autoNavigationType decides emptiness, so data with a leagueToken but no type still
     * counts as empty.
     */
    val isEmpty: Boolean
        get() = autoNavigationType == null

    val isNotEmpty: Boolean
        get() = !isEmpty

    companion object {

        /*keys*/
        const val KEY_PARAM_TYPE = "type"
        const val KEY_PARAM_LEAGUE_TOKEN = "leagueToken"
        const val KEY_PARAM_LEAGUE_DEFINITION_ID = "leagueDefinitionId"
        const val KEY_PARAM_SPONSOR_ID = "sponsorId"
        /**
         * Only the type and the league token have an intent extra key.
         */
        const val KEY_INTENT_EXTRA_DEEPLINK_TYPE = "deeplink_type"
        const val KEY_INTENT_EXTRA_DEEPLINK_LEAGUE_TOKEN = "deeplink_league_token"
    }
}
