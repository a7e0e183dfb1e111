package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key marketPlayer maps to playerMarket. Only torreMex can be reassigned.
 */
data class PlayerInfo(
    @SerializedName("torreMex")
    var torreMex: TorreMex?,

    @SerializedName("marketPlayer")
    val playerMarket: PlayerMarket?,

    @SerializedName("playerTeam")
    val playerTeam: PlayerTeam?,

    @SerializedName("manager")
    val manager: Manager?
)
