/*
 * Holds a season label and its club list, which is read from the teams key.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class Clubs(
    @SerializedName("season")
    val season: String?,
    @SerializedName("teams")
    val clubs: List<Club>?
)
