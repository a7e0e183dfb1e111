package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Where a loan offer stands: open until the owner accepts or rejects it or its maker cancels it.
 * An unknown value reads as null.
 */
enum class LoanStatus {
    @SerializedName("pending")
    PENDING,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("cancelled")
    CANCELLED
}
