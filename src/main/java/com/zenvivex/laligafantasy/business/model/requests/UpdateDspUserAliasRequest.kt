/*
 * Wraps one alias string, which Gson writes under the key Alias.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

class UpdateDspUserAliasRequest(
    @SerializedName("Alias") val alias: String
)
