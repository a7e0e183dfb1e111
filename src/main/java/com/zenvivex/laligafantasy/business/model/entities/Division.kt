/*
 * Gson-mapped division with its id, names, upgradePoints and downgradePoints values, timestamps
 * kept as raw strings, and its images. Every field defaults to null, so keys missing from the JSON
 * stay null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Division(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("shortName")
    var shortName: String? = null,
    @SerializedName("upgradePoints")
    var upgradePoints: Int? = null,
    @SerializedName("downgradePoints")
    var downgradePoints: Int? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("images")
    var images: DivisionImages? = null
) : Serializable
