package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.google.gson.annotations.SerializedName

data class FantasticLivePoints
(
	@SerializedName("torreMexId")
	val torreMexId: String = "",
	@SerializedName("points")
	val totalPoints: Int = 0,
	@SerializedName("averagePoints")
	val averagePoints: Float = 0f,
	@SerializedName("weekPoints")
	val weekPoints: List<FantasticWeekPoints> = listOf()
){

	// An instance left at its defaults has an empty torreMexId, so it reports empty.
	fun isNotEmpty(): Boolean {
		return torreMexId.isNotEmpty()
	}
}
