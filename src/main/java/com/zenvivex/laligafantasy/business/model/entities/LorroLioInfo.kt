/*
 * Holds token data deserialized from snake_case keys, and checks whether the token has expired.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.logger.Logger
import java.io.Serializable
import java.util.Locale

class LorroLioInfo(
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("ext_expires_in") val extExpiresIn: Long? = null,
    @SerializedName("expires_on") val expiresOn: Long? = null,
    @SerializedName("not_before") val notBefore: Long? = null,
    @SerializedName("resource") val resource: String? = null,
    @SerializedName("access_token") val accessToken: String? = null

) : Serializable {

    fun isTokenValid(): Boolean{
        Logger.d(String.format(Locale.getDefault(), "WARNING_GUEST: LorroLioInfo -> isTokenValid: expiresOn = %d", expiresOn))
        // A null expiresOn throws here. The current milliseconds are divided down to whole
        // seconds, so with expiresOn 1000 and a clock of 999999 ms, 1000 > 999 gives true.
        return  expiresOn!! > System.currentTimeMillis()/ 1000;
    }
}
