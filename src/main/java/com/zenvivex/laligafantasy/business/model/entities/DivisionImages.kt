/*
 * Gson-mapped small and medium image strings for a Division, each null when absent.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DivisionImages(
    @SerializedName("small")
    var small: String? = null,
    @SerializedName("medium")
    var medium: String? = null
) : Serializable
