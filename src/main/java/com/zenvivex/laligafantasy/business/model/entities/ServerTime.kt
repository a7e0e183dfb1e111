/*
 * Holds the server date-time as a nullable string, mapped by Gson from "dateTime".
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class ServerTime(
        @SerializedName("dateTime")
        val dateTime:String?
)
