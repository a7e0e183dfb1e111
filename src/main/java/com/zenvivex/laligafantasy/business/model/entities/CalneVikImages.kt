/*
 * Groups three Gson-read variants of an image, each a CalneVikImage; missing variants stay null.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class CalneVikImages(

	@SerializedName("big")
	var big: CalneVikImage? = null,

	@SerializedName("beat")
	var beat: CalneVikImage? = null,

	@SerializedName("transparent")
	var transparent: CalneVikImage? = null
)
