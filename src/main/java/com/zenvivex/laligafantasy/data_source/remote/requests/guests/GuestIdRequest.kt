/*
 * Sends a guest id that may be null under the key idGuest.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName

data class GuestIdRequest(
    @SerializedName("idGuest") val guestId: String?
)
