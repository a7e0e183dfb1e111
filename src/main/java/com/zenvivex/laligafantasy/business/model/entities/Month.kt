/*
 * Month entry read by Gson; currentWeek has no SerializedName, so it maps to its own field name
 * and otherwise stays 0.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName

class Month {

	@SerializedName("divisions")
	var divisions: Divisions? = null

	@SerializedName("month")
	var month: String? = null

	@SerializedName("stats")
	var stats: Stats? = null
	var currentWeek: Int = 0
}
