/*
 * Holds Gson-mapped data classes for remote app configuration: version entries per client id, an
 * Android ad unit base, sponsor id lists and premium feature settings. Gson fills each class from
 * JSON by its SerializedName keys, and enum constants are matched by their annotation names, not
 * their constant names. PremiumConfig combines feature flags, per-feature configurations with
 * typed attributes and an hour interval, and answers whether a feature is available.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class AppConfigValuesTypes{

    /**
     * Each entry pairs a client id with a major and minor number, and no comparison between
     * versions is made here.
     */
    data class AppConfigBradeVikVersion(
            @SerializedName("clientId") val clientId: String,
            @SerializedName("major") val major: Int,
            @SerializedName("minor") val minor: Int
    )

    data class AppConfigBradeVikVersions(
            @SerializedName("bradeVikVersions") val bradeVikVersions: List<AppConfigBradeVikVersion>
    )

    data class AppConfigAdUnits(
            @SerializedName("android") val androidBaseAdUnit: String
    )

    data class SponsorsWithRequirements(
            @SerializedName("sponsorIds") val sponsorsWithRequirements: List<Int>
    )

    data class PremiumConfig(
            @SerializedName("premiumFeatures") val premiumFeatures: List<PremiumFeature>,
            @SerializedName("premiumConfigurations") val premiumConfigurations: List<PremiumFeatureConfiguration>,
           @SerializedName("hoursBanInterval") val hoursBanInterval: Int
    ) {

        data class PremiumFeature(
                @SerializedName("name") val type: PremiumFeaturesTypes,
                @SerializedName("available") val isAvailable: Boolean,
                @SerializedName("comingSoon") val isComingSoon: Boolean,
                @SerializedName("order") val order: Int,
        )

        data class PremiumFeatureConfiguration(
                @SerializedName("name") val name: PremiumFeaturesTypes,
                @SerializedName("available") val available: Boolean,
                @SerializedName("attributes") val attributes: List<PremiumFeatureConfigurationAttribute>
        )

        /**
         * Because value is typed Any?, Gson picks its runtime type from the JSON, so numbers
         * arrive as Double and objects as maps.
         */
        data class PremiumFeatureConfigurationAttribute(
                @SerializedName("name") val name: PremiumFeatureConfigurationAttributeTypes,
                @SerializedName("initializable") val isInitializable: Boolean,
                @SerializedName("editable") val isEditable: Boolean,
                @SerializedName("value") val value: Any?
        )

        /**
         * The key repeats each SerializedName so that fromString can map raw strings outside Gson,
         * for example "formations" maps to TACTICS.
         */
        enum class PremiumFeaturesTypes(val key: String) {
            @SerializedName("formations")
            TACTICS("formations"),
            @SerializedName("captain")
            CAPTAIN("captain"),
            @SerializedName("bench")
            BENCH("bench"),
            @SerializedName("coach")
            COACH("coach"),
            @SerializedName("loan")
            LOANS("loan"),
            @SerializedName("barters")
            BARTERS("barters"),
            @SerializedName("ideal")
            IDEAL_ELEVEN("ideal");

            companion object {
                /**
                 * The scan is linear and case-sensitive: "loan" gives LOANS, while "loans" or
                 * "Loan" gives null.
                 */
                fun fromString(premiumFeaturesTypeAsString: String): PremiumFeaturesTypes? {
                    return values().firstOrNull { it.key == premiumFeaturesTypeAsString }
                }
            }
        }

        /**
         * This enum has no key field, so only Gson can map these constants from their JSON names.
         */
        enum class PremiumFeatureConfigurationAttributeTypes {
            @SerializedName("duration")
            LOANS_DURATION,
            @SerializedName("maxLoans")
            LOANS_MAX_LOANS,
            @SerializedName("enableConclude")
            LOANS_ENABLE_CONCLUDE,
            @SerializedName("minPercentage")
            LOANS_MIN_PERCENTAGE,
            @SerializedName("reward")
            IDEAL_ELEVEN_REWARD,
            @SerializedName("minValue")
            IDEAL_ELEVEN_REWARD_MIN_VALUE,
            @SerializedName("maxValue")
            IDEAL_ELEVEN_REWARD_MAX_VALUE,
        }


        /**
         * Only the first entry of the matching type counts, and comingSoon is ignored. A missing
         * entry yields null, which is not true, so the result is false.
         */
        fun isPremiumFeatureAvailable(premiumFeatureType: PremiumFeaturesTypes) = premiumFeatures.firstOrNull { it.type == premiumFeatureType }?.isAvailable == true
    }
}
