/*
 * Holds one player's market value entry, filled by Gson from the JSON keys named in
 * SerializedName, and supports comparing and copying through RecyclerViewable. compareIdTo decides
 * whether two entries are the same item, and compareContentsTo decides whether that item's data
 * differs. getCopy builds a new instance from the current field values.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.util.ContentComparator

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
     * Every field goes through areEqual except images, which uses areContentsEqual. The && chain
     * stops at the first field that differs.
     */
    override fun compareContentsTo(other: MarketGeneralStat) =
            ContentComparator.areEqual(id, other.id)
                    && ContentComparator.areEqual(teamId, other.teamId)
                    && ContentComparator.areEqual(team, other.team)
                    && ContentComparator.areEqual(name, other.name)
                    && ContentComparator.areEqual(nickname, other.nickname)
                    && ContentComparator.areEqual(playerStatus, other.playerStatus)
                    && ContentComparator.areEqual(positionId, other.positionId)
                    && ContentComparator.areEqual(playerValue, other.playerValue)
                    && ContentComparator.areEqual(previousMarketValue, other.previousMarketValue)
                    && ContentComparator.areEqual(evolution, other.evolution)
                    && ContentComparator.areEqual(createdAt, other.createdAt)
                    && ContentComparator.areEqual(updatedAt, other.updatedAt)
                    && ContentComparator.areContentsEqual(images, other.images)

    /**
     * Identity rests on id alone, so two entries with the same id but different values are one
     * item whose contents changed.
     */
    override fun compareIdTo(other: MarketGeneralStat) = ContentComparator.areEqual(id, other.id)

    /**
     * Arguments follow the constructor order. images and team are passed as the same references,
     * so changing either object shows up in both instances.
     */
    override fun getCopy(): MarketGeneralStat =
        MarketGeneralStat(id, teamId, name, nickname, playerStatus, positionId, playerValue,
                previousMarketValue, evolution, createdAt, updatedAt, images, team)
}
