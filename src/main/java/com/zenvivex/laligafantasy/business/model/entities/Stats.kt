/*
 * Holds a mean and per-week points, read from JSON keys "mean" and "weeks".
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class Stats(@SerializedName("mean") var average: Float? = null, @SerializedName("weeks") var weeks: List<WeekWithPoints>? = null)
