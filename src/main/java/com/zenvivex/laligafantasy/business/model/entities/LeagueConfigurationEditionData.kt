/*
 * Pairs a league configuration key with whether it may be edited before and after activation.
 */
package com.zenvivex.laligafantasy.business.model.entities

data class LeagueConfigurationEditionData(
    val leagueConfigurationKey: String,
    val canBeEditedBeforeActivation: Boolean,
    val canBeEditedAfterActivation: Boolean
)
