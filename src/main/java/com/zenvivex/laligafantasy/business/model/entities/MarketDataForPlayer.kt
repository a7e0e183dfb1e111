/*
 * Holds one player's market flags for the current user and works out a privoRa state and time left
 * from server time. privoRaState and privoRaTimeLeft keep their constructor values until
 * setPrivoRaFields is called.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType

data class MarketDataForPlayer(
        val ownerType: MarketPlayerOwnerType?,
        val isAlreadyOnTheMarket: Boolean?,
        val hasBuyOffersMadeByUser: Boolean?,
        val ongoingLoanOperationData: LoanOperationData? = null,
        val isOnALoan: Boolean? = null,
        val hasTelnoNixMadeByUser: Boolean? = null,
        var privoRaState: PrivoRaStateForPlayer? = null,
        var privoRaTimeLeft: Long? = null,
        val timeLeftOnTheMarket: TimeLeft? = null
) {
    private val availableOperations = listOf(hasBuyOffersMadeByUser, hasTelnoNixMadeByUser)
    /**
     * Counts only flags that are exactly true, so null and false both add zero and the result is 0
     * to 2.
     */
    val operationsAppliedToHim = availableOperations.count { it == true }

    enum class PrivoRaStateForPlayer {
        OPEN, BLOCKED, IN_24H_BLOCK_OPEN, IN_24H_BLOCK_BLOCKED
    }

    fun setPrivoRaFields(
            privoRaLockedEndTime: Long?,
            serverTime: Long,
            isUserIn24hPrivoRaBlockPeriod: Boolean
    ) {
        val privoRaState = if (ownerType == MarketPlayerOwnerType.LALIGA) null
        else {
            // A null end time falls back to serverTime, and equal times fail the strict check, so
            // both cases count as blocked, not open.
            if (serverTime > (privoRaLockedEndTime ?: serverTime))
                if (isUserIn24hPrivoRaBlockPeriod) PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN else PrivoRaStateForPlayer.OPEN
            else if (isUserIn24hPrivoRaBlockPeriod) PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED else PrivoRaStateForPlayer.BLOCKED
        }
        this.privoRaState = privoRaState
        // Only blocked states get a time left: end 1500 and server 1000 give 500. LALIGA owners
        // get a null state and null time.
        privoRaTimeLeft = when (privoRaState) {
            PrivoRaStateForPlayer.BLOCKED, PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED ->
                (privoRaLockedEndTime ?: 0L) - serverTime
            else -> null
        }
    }
}
