/*
 * Carries a client ID, an action ID and an optional context string, written under capitalized JSON
 * keys.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class UserActionRequest(
    @SerializedName("ClientId")
    val clientId: String,
    @SerializedName("ActionId")
    val actionId: String,
    @SerializedName("ContextData")
    val contextData: String? = null
)
