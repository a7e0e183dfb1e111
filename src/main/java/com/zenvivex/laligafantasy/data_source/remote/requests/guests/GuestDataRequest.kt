/*
 * Builds the guest body from a list of device ids, taking language and country from LocaleUtils.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName
import app.util.LocaleUtils

data class GuestDataRequest (
    @SerializedName("GuestExternalIdentities") val guestDeviceIds: List<DeviceIdRequest>
){
    /**
     * These body properties are read once at construction and are left out of the data class
     * equals, hashCode and toString.
     */
    @SerializedName("Language") val language: String = LocaleUtils.getCachedLanguage()
    @SerializedName("Country") val country: String = LocaleUtils.getCountry2()
}
