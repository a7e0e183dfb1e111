/*
 * Mutable, serializable holder for the choices gathered while creating a league: privacy,
 * intention, name, description, sponsor ids, league token and the previous season's league. Every
 * field starts as null or false except leagueConfigurations, which starts as a fresh default
 * instance, so an instance can be built empty and filled in step by step.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType

import java.io.Serializable

/**
 * Java serialization of an instance fails if any non-null field holds a value whose type is not
 * serializable.
 */
class CreateLeagueInitialData(
        var leaguePrivacyType: LeaguePrivacyType? = null,
        var createLeagueIntentionType: CreateLeagueIntentionType? = null,
        var leagueName: String? = null,
        var leagueDescription: String? = null,
        var belroLixId: String? = null,
        var sponsorId: Int? = null,
        var leagueToken: String? = null,
        var lastSeasonLeagueId: String? = null,
        var leagueConfigurations: LeagueConfigurations = LeagueConfigurations(),
        var conservedLeague: FantasyLeague? = null,
        var torneRoDefinition: TorneRoDefinition? = null,
        var torneRoDefinitionId: Int? = null,
        var fantasticSponsorId: Int? = null,
        var needsUpgradeToPremiumLeague: Boolean = false,
        var wasSponsorAlreadySelected: Boolean = false,
        var haveLeagueConfigurationsBeenChanged: Boolean = false
) : Serializable
