/*
 * Translates between editable league configuration options (a key, a value and optional
 * sub-options) and a LeagueConfigurations object, in both directions. syncOptionWithConfigurations
 * reads feature states into an option and then folds each sub-option key through
 * applySubConfigurationState. applyConfigurationOptions goes the other way: it writes each
 * option's state into the configurations and hands any sub-options to applySubConfigurations. Only
 * the "reward" sub-option key is mapped, to the ideal-eleven reward, which is held as a Double in
 * options and an Int in configurations.
 */
package app.dialogs

import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.LeagueSubConfigurationOption
import com.zenvivex.laligafantasy.business.model.entities.PremiumLeagueConfigFeaturesConfigurations

import javax.inject.Inject

class PremiumLeaguesUtils @Inject constructor() {

    fun syncOptionWithConfigurations(
        destination: LeagueConfigurationOption,
        leagueConfigurations: LeagueConfigurations,
    ): LeagueConfigurationOption {
        // Each sub-option key is passed the result of the previous call, so later keys build on
        // earlier ones.
        var config = destination.getCopy()
        config.value = leagueConfigurations.isFeatureActive(destination.key)
        destination.subConfiguration?.forEach {
            config = applySubConfigurationState(config, it.key, leagueConfigurations)
        }
        return config
    }

    fun applyConfigurationOptions(
        destination: LeagueConfigurations,
        leagueConfigurationOptions: List<LeagueConfigurationOption>,
    ): LeagueConfigurations {
        var config = destination.copy()
        leagueConfigurationOptions.forEach { option ->
            config.setFeatureActivationState(featureKey = option.key, isFeatureActive = option.value == true)
            option.subConfiguration.let { subConfig ->
                if (subConfig != null) {
                    config = applySubConfigurations(config, subConfig)
                }
            }

        }
        return config
    }

    fun applySubConfigurations(
        destination: LeagueConfigurations,
        leagueSubConfigurationOptions: List<LeagueSubConfigurationOption>,
    ): LeagueConfigurations {
        val config = destination.copy()
        leagueSubConfigurationOptions.forEach {
            // Other keys are ignored. A value that is not a Double makes the cast throw, and toInt
            // truncates, so 2.9 becomes 2.
            if (it.key == "reward") {
                config.premiumConfigurations.idealElevenConfigurations =
                    PremiumLeagueConfigFeaturesConfigurations.IdealElevenConfigurations(
                        rewardForEveryPlayerOnIdealEleven = (it.value as Double).toInt()
                    )
            }
        }
        return config
    }

    fun applySubConfigurationState(
        destination: LeagueConfigurationOption,
        subConfigurationKey: String,
        leagueConfigurations: LeagueConfigurations,
    ): LeagueConfigurationOption {
        // The option keeps its current value when toMap has no entry for its key or that entry is
        // not a Boolean.
        return destination.copy(
            value = leagueConfigurations.toMap()[destination.key] as? Boolean
                ?: destination.value,
            subConfiguration = destination.rewardSubConfigurationsFor(
                subConfigurationKey = subConfigurationKey,
                leagueConfigurations = leagueConfigurations
            ) ?: destination.subConfiguration,
        )
    }

    /**
     * This yields a non-empty list only when the key is "reward", the option has a "reward"
     * sub-option and idealElevenConfigurations is non-null. Otherwise it yields null and the
     * caller keeps the old subConfiguration. The list holds only the reward entry: sub-options
     * [reward=1.0, other] with a stored reward of 5 give [reward=5.0].
     */
    private fun LeagueConfigurationOption.rewardSubConfigurationsFor(
        subConfigurationKey: String,
        leagueConfigurations: LeagueConfigurations,
    ) = subConfiguration
        ?.associateBy { it.key }
        .orEmpty()
        .let { configOptionsMap ->
            (when (subConfigurationKey) {
                "reward" -> {
                    val idealEleven = configOptionsMap["reward"]
                    val idealElevenConfigs = leagueConfigurations
                        .premiumConfigurations.idealElevenConfigurations
                    buildList<LeagueSubConfigurationOption> {
                        if (idealEleven != null && idealElevenConfigs != null) {
                            add(idealEleven.copy(value = idealElevenConfigs.rewardForEveryPlayerOnIdealEleven.toDouble()))
                        }
                    }
                }
                else -> null
            })?.takeIf { it.isNotEmpty() }
        }

}
