/*
 * Holds the player ids of a lineup by line (goalkeeper, defender, midfield and striker), with
 * their JSON names set through Gson's SerializedName. A non-empty default formation given at
 * construction fills each line with that many placeholder ids. The counting methods skip those
 * placeholders to tell filled slots from open ones. getTacticalFormation reports the size of each
 * line and falls back to the default when no outfield line has entries.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

class FantasticFormation(

    private val defaultEmptyTacticalFormation: List<Int> = listOf()

) {

    @SerializedName("goalkeeper")
    var goalkeepersIds: List<Int> = listOf()
    @SerializedName("defender")
    var defendersIds: List<Int> = listOf()
    @SerializedName("midfield")
    var midfieldersIds: List<Int> = listOf()
    @SerializedName("striker")
    var strikersIds: List<Int> = listOf()

    /**
     * A non-empty default must hold at least four counts, or the indexing throws. For example, [1,
     * 4, 4, 2] yields one, four, four and two placeholder ids.
     */
    init {
        if (defaultEmptyTacticalFormation.isNotEmpty()) {
            val goalkeepersNum: Int = defaultEmptyTacticalFormation[0]
            val defendersNum: Int = defaultEmptyTacticalFormation[1]
            val midfieldersNum: Int = defaultEmptyTacticalFormation[2]
            val strikersNum: Int = defaultEmptyTacticalFormation[3]
            goalkeepersIds = (0 until goalkeepersNum).map { FANTASTIC_EMPTY_PLAYER_MASTER_ID }
            defendersIds = (0 until defendersNum).map { FANTASTIC_EMPTY_PLAYER_MASTER_ID }
            midfieldersIds = (0 until midfieldersNum).map { FANTASTIC_EMPTY_PLAYER_MASTER_ID }
            strikersIds = (0 until strikersNum).map { FANTASTIC_EMPTY_PLAYER_MASTER_ID }
        }
    }

    /**
     * Goalkeepers are left out of the sum, so a formation holding only goalkeepers still counts as
     * empty.
     */
    private fun isTacticalFormationEmpty(): Boolean {
        val defendersNum = defendersIds.size
        val midfieldersNum = midfieldersIds.size
        val strikersNum = strikersIds.size
        val sum = defendersNum + midfieldersNum + strikersNum
        return sum == 0
    }

    fun getNumberOfLinedUpPlayers(): Int {
        return getNumberOfLinedUpPlayersByLine().sum()
    }

    /**
     * Counts come in the order goalkeepers, defenders, midfielders, strikers. For example,
     * defendersIds [7, -1, 9, -1] gives 2 for defenders.
     */
    fun getNumberOfLinedUpPlayersByLine(): List<Int> {
        val goalkeepersCount = goalkeepersIds.count { it != FANTASTIC_EMPTY_PLAYER_MASTER_ID }
        val defendersCount = defendersIds.count { it != FANTASTIC_EMPTY_PLAYER_MASTER_ID }
        val midfieldersCount = midfieldersIds.count { it != FANTASTIC_EMPTY_PLAYER_MASTER_ID }
        val strikersCount = strikersIds.count { it != FANTASTIC_EMPTY_PLAYER_MASTER_ID }
        return listOf(goalkeepersCount, defendersCount, midfieldersCount, strikersCount)
    }

    fun getTacticalFormation(): List<Int> {
        return if (isTacticalFormationEmpty()) {
            defaultEmptyTacticalFormation
        } else {
            // The goalkeeper count is fixed at 1 rather than read from goalkeepersIds, while the
            // other lines report list sizes that include placeholders.
            listOf(1, defendersIds.size, midfieldersIds.size, strikersIds.size)
        }
    }

    companion object {
        /**
         * Marks an open slot, and any id equal to it is not counted as a lined-up player.
         */
        const val FANTASTIC_EMPTY_PLAYER_MASTER_ID = -1
    }

}
