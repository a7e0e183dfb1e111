/*
 * Serializable name and value string pair from capitalised JSON keys, both null by default.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExtendedProperty(
        @SerializedName("Value")
        val value: String? = null,
        @SerializedName("Name")
        val name: String? = null
) : Serializable
