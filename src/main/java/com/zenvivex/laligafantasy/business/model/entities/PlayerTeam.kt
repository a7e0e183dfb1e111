/*
 * Holds one player-team entry parsed by Gson, whose SerializedName keys map JSON fields onto the
 * constructor properties, and nests TorreMex, PlayerMarket, PlayerTeamLoanData and Manager
 * objects. It implements RecyclerViewable through three operations: getCopy builds a copy that
 * does not share those nested objects, compareIdTo checks identity by id, and compareContentsTo
 * checks field by field. It is also Serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient

/**
 * Every property has a default, so the class can be built with no arguments. isLinedUp is marked
 * Transient, so Java serialization and Gson's default settings skip it, and it is reset to false
 * on restore.
 */
data class PlayerTeam(

        @SerializedName("playerTeamId")
        var id: String? = null,

        @SerializedName("torreMex")
        var torreMex: TorreMex? = null,

        @SerializedName("playerMarket")
        var playerMarket: PlayerMarket? = null,

        @SerializedName("privoRa")
        var privoRa: Int? = null,

        @SerializedName("privoRaLockedEndTime")
        var privoRaLockedEndTime: Date? = null,

        @SerializedName("playerLoan")
        var loanData: PlayerTeamLoanData? = null,

        @SerializedName("manager")
        val ownerManager: Manager? = null,

        @SerializedName("isInAPendingBarterOffer")
        val isOnABarter: Boolean? = null,

        @Transient
        var isLinedUp: Boolean = false,

        var isCaptain: Boolean = false,

        var isInSubstitutesBench: Boolean = false,

        var wasSubstitutedByAPlayerInBench: Boolean = false,

        var wasASubstituteForAPlayerInLineup: Boolean = false,

        var privoRaLockTimeLeft: Long? = null,

        var isInIdealEleven: Boolean = false

) : RecyclerViewable<PlayerTeam>, Serializable {

    /**
     * The data-class copy alone is shallow, so the four nested entities are copied separately;
     * editing them on the copy leaves this instance's nested objects unchanged.
     */
    override fun getCopy(): PlayerTeam =
        copy(
                torreMex = torreMex?.copy(),
                playerMarket = playerMarket?.copy(),
                loanData = loanData?.copy(),
                ownerManager = ownerManager?.copy()
        )

    /**
     * Nested entities go through areContentsEqual and plain values through areEqual, and the &&
     * chain stops at the first field that differs.
     */
    override fun compareContentsTo(other: PlayerTeam): Boolean {
        return with(ContentComparator) {
            id.areEqual(other.id)
                    && torreMex.areContentsEqual(other.torreMex)
                    && playerMarket.areContentsEqual(other.playerMarket)
                    && privoRa.areEqual(other.privoRa)
                    && privoRaLockedEndTime.areEqual(other.privoRaLockedEndTime)
                    && loanData.areContentsEqual(other.loanData)
                    && ownerManager.areContentsEqual(other.ownerManager)
                    && isLinedUp.areEqual(other.isLinedUp)
                    && isCaptain.areEqual(other.isCaptain)
                    && isInSubstitutesBench.areEqual(other.isInSubstitutesBench)
                    && wasSubstitutedByAPlayerInBench.areEqual(other.wasSubstitutedByAPlayerInBench)
                    && wasASubstituteForAPlayerInLineup.areEqual(other.wasASubstituteForAPlayerInLineup)
                    && privoRaLockTimeLeft.areEqual(other.privoRaLockTimeLeft)
                    && isInIdealEleven.areEqual(other.isInIdealEleven)
        }
    }

    /**
     * Only id is compared, so two entries with the same id match even when their other fields
     * differ.
     */
    override fun compareIdTo(other: PlayerTeam): Boolean {
        return with(ContentComparator) { id.areEqual(other.id) }
    }

    companion object {
        const val EMPTY_PLAYER_TEAM_ID = "0"
    }
}
