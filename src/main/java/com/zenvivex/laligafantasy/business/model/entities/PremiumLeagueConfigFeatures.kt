/*
 * Records which premium features a league has switched on, with one Boolean per feature. The
 * companion constants serve as the JSON names, the toMap keys and the featureKeyList entries, so
 * all three stay on the same strings. It also implements RecyclerViewable for list comparison and
 * Serializable.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class PremiumLeagueConfigFeatures(
    @SerializedName(TACTICS_FEATURE_KEY)
    var tactics: Boolean = false,

    @SerializedName(CAPTAIN_FEATURE_KEY)
    var captain: Boolean = false,

    @SerializedName(BENCH_FEATURE_KEY)
    var bench: Boolean = false,

    @SerializedName(COACH_FEATURE_KEY)
    var coach: Boolean = false,

    @SerializedName(LOANS_FEATURE_KEY)
    var loans: Boolean = false,

    @SerializedName(BARTERS_FEATURE_KEY)
    var barters: Boolean = false,

    @SerializedName(IDEAL_ELEVEN_FEATURE_KEY)
    var idealEleven: Boolean = false,
) : RecyclerViewable<PremiumLeagueConfigFeatures>, Serializable {

    fun toMap(): Map<String, Boolean> {
        return mapOf(
            TACTICS_FEATURE_KEY to tactics,
            CAPTAIN_FEATURE_KEY to captain,
            BENCH_FEATURE_KEY to bench,
            COACH_FEATURE_KEY to coach,
            LOANS_FEATURE_KEY to loans,
            BARTERS_FEATURE_KEY to barters,
            IDEAL_ELEVEN_FEATURE_KEY to idealEleven
        )
    }

    /**
     * Any two instances count as the same item, so only compareContentsTo decides whether a list
     * entry of this type has changed.
     */
    override fun compareIdTo(other: PremiumLeagueConfigFeatures): Boolean {
        return true
    }

    override fun compareContentsTo(other: PremiumLeagueConfigFeatures): Boolean {
        return ContentComparator.areEqual(this.tactics, other.tactics)
                && ContentComparator.areEqual(this.captain, other.captain)
                && ContentComparator.areEqual(this.bench, other.bench)
                && ContentComparator.areEqual(this.coach, other.coach)
                && ContentComparator.areEqual(this.loans, other.loans)
                && ContentComparator.areEqual(this.barters, other.barters)
                && ContentComparator.areEqual(this.idealEleven, other.idealEleven)
    }

    override fun getCopy(): PremiumLeagueConfigFeatures {
        // Every field is a Boolean, so the data-class copy holds no shared nested objects.
        return copy()
    }

    companion object {
        const val TACTICS_FEATURE_KEY = "formations"
        const val CAPTAIN_FEATURE_KEY = "captain"
        const val BENCH_FEATURE_KEY = "bench"
        const val COACH_FEATURE_KEY = "coach"
        const val LOANS_FEATURE_KEY = "loan"
        const val BARTERS_FEATURE_KEY = "barters"
        const val IDEAL_ELEVEN_FEATURE_KEY = "ideal"

        /**
         * Setting keys for loans and the ideal eleven sit beside the feature keys but are not
         * fields of this class and are absent from toMap and featureKeyList.
         */
        const val LOANS_ENABLE_CONCLUDE_CONFIGURATION_KEY = "enableConclude"
        const val LOANS_DURATION_CONFIGURATION_KEY = "duration"
        const val LOANS_MIN_PERCENTAGE_CONFIGURATION_KEY = "minPercentage"
        const val LOANS_MAX_LOANS_CONFIGURATION_KEY = "maxLoans"

        const val IDEAL_ELEVEN_REWARD_CONFIGURATION_KEY = "reward"
        const val IDEAL_ELEVEN_REWARD_MAX_VALUE_CONFIGURATION_KEY = "maxValue"
        const val IDEAL_ELEVEN_REWARD_MIN_VALUE_CONFIGURATION_KEY = "minValue"

        /**
         * Keeps the same order as the constructor and toMap; a new feature needs a field, a key,
         * an entry here, in toMap and in compareContentsTo.
         */
        fun featureKeyList(): List<String> {
            return listOf(
                TACTICS_FEATURE_KEY,
                CAPTAIN_FEATURE_KEY,
                BENCH_FEATURE_KEY,
                COACH_FEATURE_KEY,
                LOANS_FEATURE_KEY,
                BARTERS_FEATURE_KEY,
                IDEAL_ELEVEN_FEATURE_KEY
            )
        }
    }
}
