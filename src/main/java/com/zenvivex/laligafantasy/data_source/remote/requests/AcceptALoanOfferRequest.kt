/*
 * Gson request body holding the loan offer amount as a non-null Int under "loanOfferMoney".
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName

class AcceptALoanOfferRequest(
    @SerializedName("loanOfferMoney")
    val valueForOfferToAccept: Int
)
