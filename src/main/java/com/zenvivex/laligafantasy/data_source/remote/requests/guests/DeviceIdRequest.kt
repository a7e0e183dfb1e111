/*
 * Base for device id payloads: it holds the Id key, and each concrete subclass must supply type.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName

abstract class DeviceIdRequest (
    @SerializedName("Id")
    val id: String
){
    abstract val type: String
}
