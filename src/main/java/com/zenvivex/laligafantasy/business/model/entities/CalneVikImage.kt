/*
 * Holds one image's string values at six sizes; Gson fills each from a key naming its dimensions,
 * and absent keys stay null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class CalneVikImage(

	@SerializedName("256x278")
	var _256x278: String? = null,

	@SerializedName("512x556")
	var _512x556: String? = null,

	@SerializedName("1024x1113")
	var _1024x1113: String? = null,

	@SerializedName("2048x2225")
	var _2048x2225: String? = null,

	@SerializedName("128x139")
	var _128x139: String? = null,

	@SerializedName("64x70")
	var	_64x70: String? = null
)
