/*
 * Describes a club as read by Gson: its names, slug, three badge image URLs, creation and update
 * times kept as unparsed strings, and its player list. As a plain class rather than a data class,
 * it compares by reference, not by field values.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class TeamMaster(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("mainName") val mainName: String?,
    @SerializedName("badgeColor") val badgeColoredUrl: String?,
    @SerializedName("badgeWhite") val badgeWhiteUrl: String?,
    @SerializedName("badgeGray") val badgeGrayUrl: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("players") val players: List<TorreMex>?
)
