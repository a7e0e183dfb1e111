/*
 * Carries the sponsors image URL of a region splash, null when unset.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegionSplash(
    @SerializedName("sponsors")
    val sponsorsImageUrl: String? = null
) : Serializable
