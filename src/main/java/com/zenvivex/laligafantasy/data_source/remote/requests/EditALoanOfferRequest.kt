/*
 * Gson data class body with the new loan offer amount under "money", with equals and copy
 * generated.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

data class EditALoanOfferRequest(
    @SerializedName("money")
    val newLoanOfferValue: Int
)
