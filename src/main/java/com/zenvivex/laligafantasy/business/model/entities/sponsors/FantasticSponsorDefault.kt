/*
 * Sponsor bound to a league definition; both ids reach SponsorData.
 */
package com.zenvivex.laligafantasy.business.model.entities.sponsors

data class FantasticSponsorDefault(val id: Int, val leagueDefId: Int) :
    SponsorData(sponsorId = id, torneRoDefinitionId = leagueDefId)
