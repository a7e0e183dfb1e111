/*
 * Holds a team's money and investment, read from the teamMoney and teamInvestment keys.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class TeamFinance(
    @SerializedName("teamMoney") val money: Int,
    @SerializedName("teamInvestment") val investment: Int
)
