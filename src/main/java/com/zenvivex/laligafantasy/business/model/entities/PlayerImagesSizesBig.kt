/*
 * Image URLs for six sizes, each mapped from a size-string JSON key that cannot be a Kotlin name.
 * Any of them may be null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlayerImagesSizesBig(
    @SerializedName("2048x2225")
    val image2048x2225: String?,

    @SerializedName("1024x1113")
    val image1024x1113: String?,

    @SerializedName("512x556")
    val image512x556: String?,

    @SerializedName("256x278")
    val image256x278: String?,

    @SerializedName("128x139")
    val image128x139: String?,

    @SerializedName("64x70")
    val image64x70: String?
) : Serializable
