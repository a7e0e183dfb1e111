/*
 * Groups up to one bench-for-lineup swap per position, parsed from keys goalkeeper, defender,
 * midfield and striker, and flattens them into id lists.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class SubstitutionsFromBench(
    @SerializedName("goalkeeper") val goalkeeperSubstitutions: SubstitutionsFromBenchArrangement? = null,
    @SerializedName("defender") val defenderSubstitutions: SubstitutionsFromBenchArrangement? = null,
    @SerializedName("midfield") val midfielderSubstitutions: SubstitutionsFromBenchArrangement? = null,
    @SerializedName("striker") val strikerSubstitutions: SubstitutionsFromBenchArrangement? = null
) {

    /**
     * Incoming ids in goalkeeper, defender, midfield, striker order; absent positions or null ids
     * are dropped, giving zero to four items.
     */
    val playersSubstitutesFromBench
        get() = listOfNotNull(
            goalkeeperSubstitutions?.playerSubstituteFromBenchPlayerTeamId,
            defenderSubstitutions?.playerSubstituteFromBenchPlayerTeamId,
            midfielderSubstitutions?.playerSubstituteFromBenchPlayerTeamId,
            strikerSubstitutions?.playerSubstituteFromBenchPlayerTeamId
        )

    /**
     * Outgoing ids in the same order; each list drops nulls on its own, so an index here need not
     * match the same index in playersSubstitutesFromBench.
     */
    val substitutedPlayersFromLineup
        get() = listOfNotNull(
            goalkeeperSubstitutions?.playerSubstitutedFromLineupPlayerTeamId,
            defenderSubstitutions?.playerSubstitutedFromLineupPlayerTeamId,
            midfielderSubstitutions?.playerSubstitutedFromLineupPlayerTeamId,
            strikerSubstitutions?.playerSubstitutedFromLineupPlayerTeamId
        )

}
