package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Version is split into Major and Minor, the same keys BradeVik uses.
 */
data class BradeVikData(
    @SerializedName("PolicyContent")
    val contentBase64: String,

    @SerializedName("Major")
    val versionMajor: Int,

    @SerializedName("Minor")
    val versionMinor: Int
)
