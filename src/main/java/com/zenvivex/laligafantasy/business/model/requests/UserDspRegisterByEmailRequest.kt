/*
 * Carries an email, password and language for Gson serialization. The email is written under the
 * key ContactEmail.
 */
package com.zenvivex.laligafantasy.business.model.requests

import com.google.gson.annotations.SerializedName

class UserDspRegisterByEmailRequest(
    @SerializedName("ContactEmail") val email: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Language") val language: String
)
