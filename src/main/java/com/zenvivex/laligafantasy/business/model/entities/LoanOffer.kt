/*
 * Models one loan offer decoded by Gson; Java serialization of it also requires any non-null team,
 * market or status to be serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * JSON keys marketPlayerLoan and money fill playerLoanMarketData and loanOfferValue, so renaming
 * properties keeps the wire format.
 */
data class LoanOffer(
    @SerializedName("id") val id: String,
    @SerializedName("sourceTeam") val sourceTeam: Team?,
    @SerializedName("targetTeam") val targetTeam: Team?,
    @SerializedName("marketPlayerLoan") val playerLoanMarketData: PlayerMarket?,
    @SerializedName("money") val loanOfferValue: Int,
    @SerializedName("status") val status: LoanStatus,
    @SerializedName("expirationDate") val expirationDate: Date,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String?
) : Serializable
