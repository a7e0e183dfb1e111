/*
 * Sealed base for sponsor records, whose factory functions build a subtype from raw ids or return
 * null when an id equals its -1 sentinel.
 */
package com.zenvivex.laligafantasy.business.model.entities.sponsors

sealed class SponsorData(
    open val sponsorId: Int,
    open val sponsorName: String = "",
    open val torneRoDefinitionId: Int? = null
) {
    companion object {
        const val INVALID_FANTASTIC_LEAGUE_DEFINITION_ID = -1

        const val INVALID_SPONSOR_ID = -1

        fun getFantasySponsorData(sponsorId: Int): SponsorData? {
            if (sponsorId == INVALID_SPONSOR_ID) return null
            return FantasySponsorDefault(id = sponsorId)
        }

        /**
         * Either sentinel gives null, so (-1, 5) and (3, -1) both return null, while (3, 5) builds
         * a sponsor with league definition 3.
         */
        fun getFantasticSponsorData(torneRoDefinitionId: Int, sponsorId: Int): SponsorData? {
            if (torneRoDefinitionId == INVALID_FANTASTIC_LEAGUE_DEFINITION_ID) return null
            if (sponsorId == INVALID_SPONSOR_ID) return null
            return FantasticSponsorDefault(id = sponsorId, leagueDefId = torneRoDefinitionId)
        }
    }
}
