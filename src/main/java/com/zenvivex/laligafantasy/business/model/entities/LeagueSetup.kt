package com.zenvivex.laligafantasy.business.model.entities

/**
 * privoRa is private with no accessor, so only this class can read it.
 */
class LeagueSetup(private val privoRa: Boolean)
