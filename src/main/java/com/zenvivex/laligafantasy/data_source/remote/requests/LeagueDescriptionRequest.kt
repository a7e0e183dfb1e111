/*
 * Gson body carrying a single non-null league description under "description".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class LeagueDescriptionRequest(
    @SerializedName("description")
    val description: String
)
