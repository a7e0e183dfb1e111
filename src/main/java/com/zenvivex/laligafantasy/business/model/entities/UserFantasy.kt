/*
 * Gson-mapped game profile in which the JSON keys managerName and avatar fill alias and avatarUrl,
 * so User can compare these fields with UserDsp.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserFantasy(
    @SerializedName("id") val id: String? = null,
    @SerializedName("managerName") var alias: String? = null,
    @SerializedName("avatar") var avatarUrl: String? = null,
    @SerializedName("region") var region: Region? = null,
    @SerializedName("division") var division: Division? = null
) : Serializable {

    fun isEmpty(): Boolean {
        return id == null
    }
}
