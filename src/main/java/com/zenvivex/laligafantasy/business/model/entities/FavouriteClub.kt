/*
 * Holds one favourite club entry mapped from the JSON keys TeamId, TeamName, Order and Sport, all
 * nullable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class FavouriteClub(
    @SerializedName("TeamId")
    var teamId: String?,

    @SerializedName("TeamName")
    var teamName: String?,

    @SerializedName("Order")
    var order: Int?,

    @SerializedName("Sport")
    var sport: String?
)
