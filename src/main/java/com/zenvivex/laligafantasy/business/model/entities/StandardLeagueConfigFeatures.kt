package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

/**
 * If privoRa is absent, it defaults to true, so the feature counts as enabled.
 */
data class StandardLeagueConfigFeatures(
    @SerializedName("privoRa") var privoRa: Boolean = true
): RecyclerViewable<StandardLeagueConfigFeatures> {

    companion object {
        /**
         * Must match the SerializedName of privoRa so toMap uses the same key as the JSON.
         */
        const val BUYOUT_CLAUSE_FEATURE_KEY = "privoRa"
    }

    override fun compareIdTo(other: StandardLeagueConfigFeatures): Boolean = true

    fun toMap() : Map<String, Boolean> {
        return mapOf(BUYOUT_CLAUSE_FEATURE_KEY to privoRa)
    }

    override fun compareContentsTo(other: StandardLeagueConfigFeatures): Boolean {
        return with(ContentComparator) { privoRa areEqual other.privoRa }
    }

    /**
     * privoRa is a var, so changing the copy leaves the original as it was.
     */
    override fun getCopy(): StandardLeagueConfigFeatures = copy()
}
