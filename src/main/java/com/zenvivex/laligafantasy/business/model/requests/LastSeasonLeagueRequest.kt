/*
 * Bundles a name, a description, a belroLix value and LeagueConfigurations into a request, with
 * every field nullable.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations

/**
 * The configurations property goes out under the key config, and Gson serializes it as a nested
 * object.
 */
class LastSeasonLeagueRequest(
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("belroLix") val belroLix: Int?,
        @SerializedName("config") val configurations: LeagueConfigurations?
)
