/*
 * Holds a region's optional splash assets, null when not set.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegionAssets(
    @SerializedName("splash")
    val splash: RegionSplash? = null
) : Serializable
