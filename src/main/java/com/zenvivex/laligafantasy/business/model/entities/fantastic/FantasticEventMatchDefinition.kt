/*
 * Pairs a TorneRoDefinition with two teams, a date, a time and a sponsor, and is itself a
 * TorneRoDefinition whose inherited fields are taken from the wrapped definition at construction.
 * The secondary constructor rebuilds such a definition from flat fields, so getCopy can produce a
 * new instance. compareContentsTo checks the match-specific fields before it defers to the
 * superclass comparison.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.entities.TeamMaster
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes

/**
 * When leagueDefinition is null, every inherited field is passed as null to the superclass
 * constructor, so isNotEmpty reports false.
 */
class FantasticEventMatchDefinition(
        val leagueDefinition: TorneRoDefinition? = null,
        val localTeam: TeamMaster? = null,
        val visitorTeam: TeamMaster? = null,

        val date: String? = null,
        val time: String? = null,
        val sponsor: FantasticSponsor? = null,
) : TorneRoDefinition(
        leagueDefinition?.leagueDefinitionId, leagueDefinition?.type, leagueDefinition?.name,
        leagueDefinition?.description, leagueDefinition?.clubs, leagueDefinition?.matchDays,
        leagueDefinition?.assets, leagueDefinition?.regionId, leagueDefinition?.seasonId,
        leagueDefinition?.startsOn, leagueDefinition?.endsOn, leagueDefinition?.createdAt,
        leagueDefinition?.updatedAt
) {

    /**
     * Flat form used by copy. It builds a new TorneRoDefinition from the given fields and
     * passes it to the primary constructor.
     */
    constructor(
            localTeam: TeamMaster?,
            visitorTeam: TeamMaster?,
            date: String?,
            time: String?,
            sponsor: FantasticSponsor?,
            leagueDefinitionId: Int?,
            type: FantasticGameTypes?,
            name: String?,
            description: String?,
            clubs: List<Int>?,
            matchDays: List<String>?,
            assets: TorneRoDefinitionAssets?,
            regionId: Int?,
            seasonId: Int?,
            startOn: String?,
            endsOn: String?,
            createdAt: String?,
            updatedAt: String?,
    ) : this(
            TorneRoDefinition(
                    leagueDefinitionId, type, name, description, clubs, matchDays, assets,
                    regionId, seasonId, startOn, endsOn, createdAt, updatedAt
            ),
            localTeam, visitorTeam, date, time, sponsor
    )

    /**
     * True only when an id reached the superclass. For example, a match built with no
     * leagueDefinition has a null id here and gives false.
     */
    val isNotEmpty: Boolean
        get() = leagueDefinitionId != null

    /**
     * Returns false for any other subclass of TorneRoDefinition, even one with equal inherited
     * fields. The sponsor goes through areContentsEqual while the other match fields use areEqual,
     * and the superclass check runs only after all of these pass.
     */
    override fun compareContentsTo(other: TorneRoDefinition): Boolean {
        return other is FantasticEventMatchDefinition
                && ContentComparator.areEqual(localTeam, other.localTeam)
                && ContentComparator.areEqual(visitorTeam, other.visitorTeam)
                && ContentComparator.areEqual(date, other.date)
                && ContentComparator.areEqual(time, other.time)
                && ContentComparator.areContentsEqual(sponsor, other.sponsor)
                && super.compareContentsTo(other)
    }

    /**
     * Arguments follow the secondary constructor's order: teams, date, time and sponsor first,
     * then the inherited fields, with startsOn passed to its startOn parameter. The team and
     * sponsor objects are passed as they are, not duplicated here.
     */
    override fun getCopy(): TorneRoDefinition =
        FantasticEventMatchDefinition(
                localTeam, visitorTeam,
                date, time, sponsor,
                leagueDefinitionId, type, name, description,
                clubs, matchDays, assets, regionId,
                seasonId, startsOn, endsOn, createdAt, updatedAt
        )
}
