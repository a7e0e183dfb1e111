/*
 * Offer to buy a player, read from JSON, where the JSON key "money" fills offerValue. Buyer team,
 * status, market and barter details are nullable. The id, amount, creation time and expiration
 * date are declared non-null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class BuyOffer(
    @SerializedName("id") val id: String,
    @SerializedName("money") val offerValue: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("buyerTeam") val buyerTeam: Team?,
    @SerializedName("isFromMarket") val isFromMarket: Boolean?,
    @SerializedName("isBarter") val isBarter: Boolean?,
    @SerializedName("barterPlayerTeam") val barterPlayerTeam: PlayerTeam?,
    @SerializedName("barterPlayerValue") val barterPlayerValue: Int?,
    @SerializedName("expirationDate") val expirationDate: Date
) : Serializable
