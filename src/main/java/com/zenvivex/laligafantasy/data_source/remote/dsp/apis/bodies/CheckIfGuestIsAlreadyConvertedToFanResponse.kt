/*
 * Gson response stating whether a guest id has been converted to a fan. It also carries optional
 * language, email, country and conversion date. isConvertedToFan is false when the field is
 * absent.
 */
package com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckIfGuestIsAlreadyConvertedToFanResponse (
    @SerializedName("IdGuest")
    val idGuest: String,
    @SerializedName("Language")
    val language: String?= null,
    @SerializedName("Email")
    val email: String?= null,
    @SerializedName("Country")
    val country: String?= null,
    @SerializedName("ConvertedToFan")
    val isConvertedToFan: Boolean = false,
    @SerializedName("ConvertedToFanDate")
    val convertedToFanDate: String?= null
): Serializable
