/*
 * Gson-mapped week with a live flag, a number, opening and closing dates and the numbers of its
 * neighbouring weeks. By default it is week 1, dated at creation, with null neighbours.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

open class Week(
    @SerializedName("isLive") val isLive: Boolean = false,
    @SerializedName("weekNumber") val weekNumber: Int = 1,
    @SerializedName("openingWeekDate") val startDate: Date = Date(),
    @SerializedName("closingWeekDate") val endDate: Date = Date(),
    @SerializedName("nextWeek") val nextWeekNumber: Int? = null,
    @SerializedName("previousWeek") val previousWeekNumber: Int? = null
)
