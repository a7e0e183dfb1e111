/*
 * Gson request body describing a new league, where name, description, sponsor id, premium flag and
 * consumable item type must be supplied and configurations may be left out.
 */
package com.zenvivex.laligafantasy.data_source.remote.requests

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.LeagueConfigurations
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumableItemType

class CreateLeagueRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("sponsor")
    val sponsorId: String,
    @SerializedName("config")
    val configurations: LeagueConfigurations? = null,
    @SerializedName("premium")
    val isPremiumLeague: Boolean,
    @SerializedName("consumableId")
    val consumableItemType: FantasyStoreConsumableItemType
)
