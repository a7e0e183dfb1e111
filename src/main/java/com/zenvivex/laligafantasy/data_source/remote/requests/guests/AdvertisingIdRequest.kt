/*
 * Labels the inherited device id with the fixed type MAID, which Gson writes under the Type key
 * next to Id.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName

class AdvertisingIdRequest(
    id: String
) : DeviceIdRequest(id){
    @SerializedName("Type")
    override val type: String = "MAID"
    override fun toString(): String {
        return "AdvertisingIdRequest(Id: $id, Type: $type)"
    }
}
