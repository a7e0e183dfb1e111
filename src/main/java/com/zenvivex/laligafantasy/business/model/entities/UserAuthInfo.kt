/*
 * Gson-mapped token response that holds the access, id and refresh tokens with their expiry times,
 * and checks each expiry against the current clock.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserAuthInfo : Serializable {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("expires_on")
    var expiresOn: Long = 0L

    @SerializedName("expires_in")
    var expiresIn: Long = 0L

    @SerializedName("id_token")
    var idToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("refresh_token_expires_on")
    var refreshTokenExpiresOn: Long = 0L

    @SerializedName("refresh_token_expires_in")
    var refreshTokenExpiresIn: Long = 0L

    @SerializedName("token_type")
    var tokenType: String? = null
    var policy: String? = null

    /**
     * Treats expiresOn as epoch seconds by converting milliseconds to seconds. The default of 0
     * makes a token that was never filled in count as expired.
     */
    fun isAuthTokenValid() = expiresOn > (System.currentTimeMillis() / 1000)

    fun isRefreshTokenValid() = refreshTokenExpiresOn > (System.currentTimeMillis() / 1000)
}
