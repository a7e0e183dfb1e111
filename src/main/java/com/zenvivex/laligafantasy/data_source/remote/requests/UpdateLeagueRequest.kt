/*
 * Holds a league's new description and optional settings; Gson annotations map them to the JSON
 * keys "description" and "config".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations

data class UpdateLeagueRequest(

    @SerializedName("description")
    val leagueDescription: String,
    @SerializedName("config")
    val leagueConfigurations: LeagueConfigurations?
)
