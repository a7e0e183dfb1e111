package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor and fields absent from
 * the JSON stay null.
 */
class MarketGeneralStat(
        @SerializedName("id") var id: String? = null,
        @SerializedName("teamId") var teamId: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("nickname") var nickname: String? = null,
        @SerializedName("playerStatus") var playerStatus: String? = null,
        @SerializedName("positionId") var positionId: Int? = null,
        @SerializedName("playerValue") var playerValue: Int? = null,
        @SerializedName("previousMarketValue") var previousMarketValue: Int? = null,
        @SerializedName("evolution") var evolution: Int? = null,
        @SerializedName("createdAt") var createdAt: String? = null,
        @SerializedName("updatedAt") var updatedAt: String? = null,
        @SerializedName("images") var images: PlayerImages? = null,
        @SerializedName("team") var team: CalneVikTeam? = null
) : RecyclerViewable<MarketGeneralStat> {
    /**
     * Every field counts, so any change marks the row as changed; images use their own comparison.
     */
    override fun compareContentsTo(other: MarketGeneralStat) =
            ContentComparator.areContentsEqual(id, other.id)
                    && ContentComparator.areContentsEqual(teamId, other.teamId)
                    && ContentComparator.areContentsEqual(team, other.team)
                    && ContentComparator.areContentsEqual(name, other.name)
                    && ContentComparator.areContentsEqual(nickname, other.nickname)
                    && ContentComparator.areContentsEqual(playerStatus, other.playerStatus)
                    && ContentComparator.areContentsEqual(positionId, other.positionId)
                    && ContentComparator.areContentsEqual(playerValue, other.playerValue)
                    && ContentComparator.areContentsEqual(previousMarketValue, other.previousMarketValue)
                    && ContentComparator.areContentsEqual(evolution, other.evolution)
                    && ContentComparator.areContentsEqual(createdAt, other.createdAt)
                    && ContentComparator.areContentsEqual(updatedAt, other.updatedAt)
                    && ContentComparator.areImagesEqual(images, other.images)

    /**
     * Row identity depends on id alone, unlike the full content check above.
     */
    override fun compareIdTo(other: MarketGeneralStat) = ContentComparator.areContentsEqual(id, other.id)

    /**
     * Each read builds a new instance, but images and team are passed on as the same objects, not
     * duplicated.
     */
    override val copy: MarketGeneralStat
        get() = MarketGeneralStat(id, teamId, name, nickname, playerStatus, positionId, playerValue,
                previousMarketValue, evolution, createdAt, updatedAt, images, team)
}
