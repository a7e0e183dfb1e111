package com.zenvivex.laligafantasy.business.model.entities.sponsors

/**
 * Sponsor with no league definition, so torneRoDefinitionId stays null.
 */
data class FantasySponsorDefault(val id: Int) : SponsorData(sponsorId = id)
