/*
 * Holds a player's loan state as Gson reads it from the annotated JSON keys, and implements
 * RecyclerViewable so lists can compare entries. Identity uses the two managers' ids, the loan
 * flag and the market entry's id, while content equality compares the nested objects themselves.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class PlayerTeamLoanData(
    @SerializedName("targetLoanManager")
    val targetLoanManager: Manager? = null,
    @SerializedName("sourceLoanManager")
    val sourceLoanManager: Manager? = null,
    @SerializedName("isLoaned")
    val isOnALoan: Boolean = false,
    @SerializedName("playerMarketLoan")
    val playerLoanMarketData: PlayerMarket? = null
) : RecyclerViewable<PlayerTeamLoanData> {

    /** [RecyclerViewable] **/

    override fun compareIdTo(other: PlayerTeamLoanData): Boolean {
        // Both checks compare isOnALoan, so a change in that flag alone fails identity as well as
        // contents.
        return ContentComparator.areEqual(targetLoanManager?.id, other.targetLoanManager?.id)
                && ContentComparator.areEqual(sourceLoanManager?.id, other.sourceLoanManager?.id)
                && ContentComparator.areEqual(isOnALoan, other.isOnALoan)
                && ContentComparator.areEqual(playerLoanMarketData?.id, other.playerLoanMarketData?.id)
    }

    override fun compareContentsTo(other: PlayerTeamLoanData): Boolean {
        return ContentComparator.areContentsEqual(targetLoanManager, other.targetLoanManager)
                && ContentComparator.areContentsEqual(sourceLoanManager, other.sourceLoanManager)
                && ContentComparator.areEqual(isOnALoan, other.isOnALoan)
                && ContentComparator.areContentsEqual(playerLoanMarketData, other.playerLoanMarketData)
    }

    /**
     * Calls copy() on both managers and the market entry instead of passing the existing
     * references to the data-class copy; isOnALoan is carried over as is.
     */
    override fun getCopy(): PlayerTeamLoanData {
        return copy(
            targetLoanManager = targetLoanManager?.copy(),
            sourceLoanManager = sourceLoanManager?.copy(),
            playerLoanMarketData = playerLoanMarketData?.copy()
        )
    }
}
