/*
 * Gson-mapped profile read from capitalised JSON keys. It carries alias, avatar, contact and
 * identity details, plus a list of name/value extended properties.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserDsp(
    @SerializedName("Alias") var alias: String? = null,
    @SerializedName("HasAvatar") var hasAvatar: Boolean = false,
    @SerializedName("ContactEmail") var contactEmail: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Country") var country: String? = null,
    @SerializedName("Language") val language: String? = null,
    @SerializedName("MobileNumber") var mobileNumber: String? = null,
    @SerializedName("AvatarUrl") var avatarUrl: String? = null,
    @SerializedName("IdUser") var id: String? = null,
    @SerializedName("ExtendedProperties")
    val extendedProperties: List<DspUserExtendedProperties> = listOf(),
    @SerializedName("IdentityProvider") val identityProvider: String? = null
) : Serializable {

    /**
     * A profile is empty only when its id is null. User.isEmpty relies on this, so an alias alone
     * does not make the profile non-empty.
     */
    fun isEmpty(): Boolean {
        return id == null
    }

    data class DspUserExtendedProperties(
        @SerializedName("Name") val name: String,
        @SerializedName("Value") val value: String
    ) : Serializable
}
