/*
 * Gson body with a nullable club id under "TeamId" and a nullable order value under "Order".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UpdateFavouriteClubRequest(
    @SerializedName("TeamId")
    val clubDspId: Int?,
    @SerializedName("Order")
    val order: Int?,
)
