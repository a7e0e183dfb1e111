/*
 * Pairs an email with a name for a Gson-serialized request.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The name property is written under the JSON key nickname.
 */
class JalviVioRequest(
        @SerializedName("email") val email: String,
        @SerializedName("nickname") val name: String
)
