/*
 * Carries an imported team's money, points and player ids for Gson serialization.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The playersIds property is written under the JSON key playerIds and defaults to an empty list.
 */
class ImportedTeamDataRequest(
        @SerializedName("money") val money: Int?,
        @SerializedName("points") val points: Int?,
        @SerializedName("playerIds") val playersIds: List<String> = arrayListOf()
)
