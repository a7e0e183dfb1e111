/*
 * Groups the current, next and previous Division; unlike Division, it is not Serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class Divisions(
    @SerializedName("current")
    var current: Division? = null,
    @SerializedName("next")
    var next: Division? = null,
    @SerializedName("previous")
    var previous: Division? = null
)
