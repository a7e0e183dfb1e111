/*
 * Holds the Android version string read from the JSON android key.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("android")
    val androidVersion: String?
)
