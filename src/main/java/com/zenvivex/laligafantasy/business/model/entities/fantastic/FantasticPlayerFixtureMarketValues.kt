/*
 * Carries one player's market value for one fixture as read from JSON. Every field is nullable and
 * defaults to null, so a missing key leaves it null.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

class FantasticPlayerFixtureMarketValues
(
	@SerializedName("createdAt")
	val createdAt: String? = null,
	@SerializedName("fixtureId")
	val fixtureId: String? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("marketValue")
	val marketValue: Int? = null,
	@SerializedName("playerId")
	val playerId: String? = null,
	@SerializedName("updatedAt")
	val updatedAt: String? = null
)
