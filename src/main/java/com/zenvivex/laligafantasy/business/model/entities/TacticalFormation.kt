/*
 * Models a lineup as player counts per line, goalkeepers first, built from the outfield counts
 * alone, and read from and written to JSON through the adapter factory.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TacticalFormationAdapterFactory::class)
class TacticalFormation(
    val tacticalFormationAsList: List<Int>,
    var isPremium: Boolean = false
) {
    companion object {

        const val NUMBER_OF_GOALKEEPERS_ALLOWED_IN_FORMATION = 1
        const val NUMBER_OF_COACHES_ALLOWED_IN_FORMATION = 1

        /**
         * Positions in tacticalFormationAsList; index 0 is the goalkeeper line that
         * getFromSimplifiedTacticalFormation prepends.
         */
        const val GOALKEEPERS_LINE_INDEX = 0
        const val DEFENDERS_LINE_INDEX = 1
        const val MIDFIELDERS_LINE_INDEX = 2
        const val STRIKERS_LINE_INDEX = 3
        const val COACHES_LINE_INDEX = 4

        // Prepends the single goalkeeper line to the outfield lines
        fun getFromSimplifiedTacticalFormation(tacticalFormation: List<Int>): TacticalFormation {

            // [4,3,3] becomes [1,4,3,3]; an empty list becomes [1].
            val finalFormation = mutableListOf(1)

            tacticalFormation.forEach {
                finalFormation.add(it)
            }

            return TacticalFormation(
                finalFormation,
                false
            )

        }

    }

    /**
     * isPremium is left out, so formations differing only there are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TacticalFormation) return false
        return tacticalFormationAsList == other.tacticalFormationAsList
    }

    override fun hashCode(): Int {
        return tacticalFormationAsList.hashCode()
    }

}
