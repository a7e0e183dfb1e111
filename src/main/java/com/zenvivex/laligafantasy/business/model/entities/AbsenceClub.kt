/*
 * Gson model of a club with its names, slug, timestamps, badge strings and a list of TorreMex
 * players. Every property is nullable because Gson leaves any key missing from the JSON as null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class AbsenceClub(
    @SerializedName("id") val id: Int?,
    @SerializedName("mainName") val mainName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("badgeColor") val badgeColor: String?,
    @SerializedName("badgeWhite") val badgeWhite: String?,
    @SerializedName("badgeGray") val badgeGray: String?,
    @SerializedName("players") val players: List<TorreMex>?
)
