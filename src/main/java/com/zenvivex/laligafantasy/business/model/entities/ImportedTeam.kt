package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqual
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

class ImportedTeam(@SerializedName("id") var teamId: Int,
                       @SerializedName("money") var money: Int = 0,
                       @SerializedName("points") var points: Int = 0,
                   @SerializedName("playerIds") var  playersIds: List<String> = ArrayList(),
                   var players: ArrayList<TorreMex> = ArrayList(),
                   var teamValue: Int = 0
): RecyclerViewable<ImportedTeam> {

    /**
     * This is what JalviVio's default team uses. Money and points start at 0, the id and
     * player lists start empty, and teamValue is 0.
     */
    constructor(teamId: Int) : this(teamId, 0, 0, ArrayList())

    override fun compareContentsTo(other: ImportedTeam): Boolean {
      return false
    }

    /**
     * Matches on teamId alone.
     */
    override fun compareIdTo(other: ImportedTeam): Boolean {
        return teamId.areEqual(other.teamId)
    }

    override fun getCopy():  ImportedTeam {
        return  ImportedTeam(teamId, money, points, playersIds, players)
    }
}
