/*
 * Serializable points total for one game week, mapped from the "weekNumber" and "points" keys;
 * both default to null.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FantasticWeekPoints(
        @SerializedName("weekNumber")
        var weekNumber: Int? = null,//: number;
        @SerializedName("points")
        var points: Int? = null//: number;
) : Serializable
