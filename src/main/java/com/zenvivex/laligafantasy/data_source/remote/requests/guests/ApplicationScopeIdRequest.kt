/*
 * Labels the inherited device id with the fixed type AVID, written under the Type key next to Id.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests.guests

import com.google.gson.annotations.SerializedName

class ApplicationScopeIdRequest (
    id: String
) : DeviceIdRequest(id){
    @SerializedName("Type")
    override val type: String = "AVID"
    /**
     * This text is for logs only; Gson does not use toString.
     */
    override fun toString(): String {
        return "ApplicationScopeIdRequest(Id: $id, Type: $type)"
    }
}
