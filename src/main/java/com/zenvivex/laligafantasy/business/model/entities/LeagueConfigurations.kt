/*
 * Holds a league's feature switches in a standard group and a premium group, plus premium
 * settings, and maps string keys to those switch fields in both directions. isFeatureActive reads
 * the same fields that setFeatureActivationState writes, so a change made through one shows in the
 * other. toMap and toList flatten the two feature groups, and getCopy builds a new instance from
 * each group's copy().
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

data class LeagueConfigurations(
    @SerializedName("features") val standardFeatures: StandardLeagueConfigFeatures = StandardLeagueConfigFeatures(),
    @SerializedName("premiumFeatures") val premiumFeatures: PremiumLeagueConfigFeatures = PremiumLeagueConfigFeatures(),
    @SerializedName("premiumConfigurations") val premiumConfigurations: PremiumLeagueConfigFeaturesConfigurations = PremiumLeagueConfigFeaturesConfigurations()
) : RecyclerViewable<LeagueConfigurations>, Serializable {

    override fun compareIdTo(other: LeagueConfigurations): Boolean {
        // Returns true for any pair, so identity never tells two instances apart and only
        // compareContentsTo can.
        return true
    }

    fun isFeatureActive(featureKey: String): Boolean {
        // Some keys differ from the field they read: "loan" reads loans, "ideal" reads idealEleven
        // and "formations" reads tactics; any other key yields false.
        return when (featureKey) {
            "privoRa" -> {
                standardFeatures.privoRa
            }
            "barters" -> {
                premiumFeatures.barters
            }
            "loan" -> {
                premiumFeatures.loans
            }
            "bench" -> {
                premiumFeatures.bench
            }
            "coach" -> {
                premiumFeatures.coach
            }
            "ideal" -> {
                premiumFeatures.idealEleven
            }
            "formations" -> {
                premiumFeatures.tactics
            }
            "captain" -> {
                premiumFeatures.captain
            }
            else -> false
        }
    }

    fun setFeatureActivationState(featureKey: String, isFeatureActive: Boolean) {
        // Uses the same keys as isFeatureActive; an unknown key changes nothing and raises no
        // error.
        when (featureKey) {
            "privoRa" -> {
                standardFeatures.privoRa = isFeatureActive
            }
            "barters" -> {
                premiumFeatures.barters = isFeatureActive
            }
            "loan" -> {
                premiumFeatures.loans = isFeatureActive
            }
            "bench" -> {
                premiumFeatures.bench = isFeatureActive
            }
            "coach" -> {
                premiumFeatures.coach = isFeatureActive
            }
            "ideal" -> {
                premiumFeatures.idealEleven = isFeatureActive
            }
            "formations" -> {
                premiumFeatures.tactics = isFeatureActive
            }
            "captain" -> {
                premiumFeatures.captain = isFeatureActive
            }
        }
    }

    fun toList(): List<Pair<String, Boolean>> {
        val mapOfLeagueConfigs = toMap()
        val listOfLeagueConfigs = mapOfLeagueConfigs.toList()
        return listOfLeagueConfigs
    }

    fun toMap(): Map<String, Boolean> {
        // With map plus, a key present in both groups keeps the premium value;
        // premiumConfigurations is not included.
        return standardFeatures.toMap() + premiumFeatures.toMap()
    }

    override fun compareContentsTo(other: LeagueConfigurations): Boolean {
        // Covers the standard and premium feature groups only.
        return ContentComparator.areContentsEqual(standardFeatures, other.standardFeatures)
                && ContentComparator.areContentsEqual(premiumFeatures, other.premiumFeatures)
    }

    override fun getCopy(): LeagueConfigurations {
        // Built from each group's copy() rather than this.copy(), which would hand the new
        // instance the same group objects that setFeatureActivationState mutates.
        return LeagueConfigurations(
            standardFeatures = standardFeatures.copy(),
            premiumFeatures = premiumFeatures.copy(),
            premiumConfigurations = premiumConfigurations.copy()
        )
    }
}
