/*
 * Major and minor numbers read from capitalised JSON keys; -1 remains wherever a key is missing.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DspBradeVikVersion(
        @SerializedName("Major")
        var majorVersion: Int = -1,
        @SerializedName("Minor")
        var minorVersion: Int = -1
) : Serializable
