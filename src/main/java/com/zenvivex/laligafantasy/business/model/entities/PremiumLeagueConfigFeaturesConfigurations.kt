/*
 * Holds the premium-league feature settings that Gson reads from JSON by their SerializedName
 * keys: a loan block and an ideal-eleven block. Both are nullable, so a missing key leaves the
 * block null rather than failing.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class PremiumLeagueConfigFeaturesConfigurations(
    @SerializedName("loan")
    val loanConfigurations: LoanConfigurations? = null,
    @SerializedName("ideal")
    var idealElevenConfigurations: IdealElevenConfigurations? = null,
) {

    /**
     * The fields are non-null primitives, so a key missing from the JSON gives 0 or false rather
     * than null; the duration counts fixtures, and minPercentage is a Float share of market value.
     */
    data class LoanConfigurations(
        @SerializedName("duration")
        val loanDurationInFixtures: Int,
        @SerializedName("maxLoans")
        val maxLoansToMake: Int,
        @SerializedName("enableConclude")
        val canALoanBeFinished: Boolean,
        @SerializedName("minPercentage")
        val minMarketValuePercentageToMakeALoan: Float,
    )

    data class IdealElevenConfigurations(
        @SerializedName("reward")
        val rewardForEveryPlayerOnIdealEleven: Int,
    ) {
        companion object {
            const val DEFAULT_MIN_REWARD_VALUE = 100000
            const val DEFAULT_MAX_REWARD_VALUE = 1000000
        }
    }

    companion object {
        const val DEFAULT_LOAN_DURATION_IN_FIXTURES = 1
    }
}
