/*
 * Gson body wrapping a list of Item operations under the capitalized key "Items".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UpdateCountryRequest(
    @SerializedName("Items")
    val items: List<Item>,
)
