/*
 * Holds a team's lineup as mapped by Gson, with points and bench substitutions mutable, plus a
 * private hasChanges flag that defaults to false.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

data class Lineup(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("team")
    val team: Team? = null,
    @SerializedName("points")
    var points: Int? = null,
    @SerializedName("formation")
    val formation: Formation? = null,
    @SerializedName("teamSnapshotTookOn")
    val lastTeamSnapshotDate: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("captainFactor")
    val captainPointsMultiplier: String? = null,
    @SerializedName("benchSubstitutions")
    var benchSubstitutions: SubstitutionsFromBench? = null,
    // not from API
    private var hasChanges: Boolean = false
) {
    fun hasChanges() = hasChanges

    /**
     * Being private, the flag is reached in code only through hasChanges() and this setter.
     */
    fun setHasChanges(hasChanges: Boolean) {
        this.hasChanges = hasChanges
    }

    companion object {
        /**
         * Declared as a Float, unlike captainPointsMultiplier, which is stored as a String.
         */
        const val DEFAULT_POINTS_MULTIPLIER = 1f
    }
}
