/*
 * Team record read by Gson, with every field nullable so that any absent key leaves null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

/**
 * The property badge is read from the JSON key badgeColor rather than badge, so lookups must use
 * badge.
 */
class CalneVikTeam(

	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("shortName")
	var shortName: String? = null,

	@SerializedName("slug")
	var slug: String? = null,

	@SerializedName("createdAt")
	var createdAt: String? = null,

	@SerializedName("updatedAt")
	var updatedAt: String? = null,

	@SerializedName("badgeColor")
	var badge: String? = null,

	@SerializedName("badgeWhite")
	var badgeWhite: String? = null,

	@SerializedName("badgeGray")
	var badgeGray: String? = null
)
