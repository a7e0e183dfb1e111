/*
 * Holds the navigation parameters that come from a link, plus the key names for link parameters
 * and intent extras. isEmpty decides whether there is anything to navigate to, and resetParams
 * clears the type and token.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.enums.AutoNavigationTypes

data class BranchParams(
    var linkType: AutoNavigationTypes? = null,
    var leagueToken: String? = null,
    var contentType: String? = null,
    var leagueDefinitionId: Int? = null,
    var sponsorId: Int? = null
    ) {

    /**
     * Ignores contentType and sponsorId, so params holding only sponsorId=5 still count as empty.
     */
    fun isEmpty(): Boolean =
        (linkType == null || linkType == AutoNavigationTypes.NONE) && leagueToken.isNullOrEmpty() && leagueDefinitionId == null

    fun isNotEmpty(): Boolean = isEmpty().not()

    /**
     * leagueDefinitionId is left as it is, so params that hold a definition id stay non-empty
     * after a reset.
     */
    fun resetParams() {
        linkType = AutoNavigationTypes.NONE
        leagueToken = ""
    }

    companion object {
        /**
         * The backslash makes the dollar sign a literal character rather than the start of a
         * string template.
         */
        const val KEY_PARAM_CONTENT_TYPE = "\$content_type"
        const val KEY_PARAM_TYPE = "\$type"
        const val KEY_PARAM_LEAGUE_TOKEN = "\$canonical_identifier"
        const val KEY_PARAM_IS_FROM_LINK = "+clicked_branch_link"
        const val KEY_PARAMS_LEAGUE_DEFINITION_ID = "leagueDefinitionId"
        const val KEY_INTENT_EXTRA_BRANCH_LINK_TYPE = "link_type"
        const val KEY_INTENT_EXTRA_BRANCH_LEAGUE_TOKEN = "league_token"
        const val KEY_PARAM_SPONSOR_ID = "sponsorId"
        const val CONTENT_TYPE_IMPORTED_LEAGUE = "imported_league"
    }
}
