/*
 * Models a bench with one optional player per position, each slot possibly left null by Gson.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class PlayersBench(
    @SerializedName("goalkeeper")
    var goalkeeper: PlayerTeam? = null,

    @SerializedName("defender")
    var defender: PlayerTeam? = null,

    @SerializedName("midfield")
    var midfielder: PlayerTeam? = null,

    @SerializedName("striker")
    var striker: PlayerTeam? = null
) {
    fun toList(): List<PlayerTeam?> {
        // The order is fixed as goalkeeper, defender, midfielder, striker, and empty slots stay as
        // nulls, so this list always has four elements.
        return listOf(goalkeeper, defender, midfielder, striker)
    }

    fun toNotNullList(): List<PlayerTeam> {
        // Drops empty slots, so a bench with only a goalkeeper and a striker gives two players.
        return toList().filterNotNull()
    }

    companion object {
        const val ALLOWED_PLAYERS_IN_BENCH = 4
    }
}
