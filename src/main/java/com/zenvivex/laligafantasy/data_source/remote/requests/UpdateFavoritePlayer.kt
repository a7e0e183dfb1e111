package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

/**
 * torreMexId is sent as "player" and isFavorite as "favourite".
 */
class UpdateFavoritePlayer(
    @SerializedName("player")
    val torreMexId: String,
    @SerializedName("favourite")
    val isFavorite: Boolean,
)
