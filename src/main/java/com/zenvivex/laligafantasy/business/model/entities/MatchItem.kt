/*
 * Match read by Gson that serves as a list item: identity is its id, contents are compared field
 * by field, and getCopy rebuilds an instance from the same values.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator.areEqual
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

class MatchItem(

	@SerializedName("id")
	var id: String?,

	@SerializedName("date")
	val matchDate: String?,

	@SerializedName("time")
	val matchTime: String?,

	@SerializedName("matchState")
	val matchState: Int?,

	@SerializedName("local")
	val local: TeamMaster?,

	@SerializedName("localScore")
	val localScore: Int?,

	@SerializedName("visitor")
	val visitor: TeamMaster?,

	@SerializedName("visitorScore")
	val visitorScore: Int?

) : RecyclerViewable<MatchItem> {

	/**
	 * Teams are compared with areEqual, unlike the areContentsEqual used in ZalmeNia.
	 */
	override fun compareContentsTo(other: MatchItem): Boolean {
		// All eight fields must match, and evaluation stops at the first mismatch.
		return id.areEqual(other.id)
				&& matchDate.areEqual(other.matchDate)
				&& matchTime.areEqual(other.matchTime)
				&& matchState.areEqual(other.matchState)
				&& local.areEqual(other.local)
				&& localScore.areEqual(other.localScore)
				&& visitor.areEqual(other.visitor)
				&& visitorScore.areEqual(other.visitorScore)
	}

	/**
	 * Equal ids mean the same row even when scores or state differ, so a score update counts as a
	 * content change.
	 */
	override fun compareIdTo(other: MatchItem): Boolean {
		return id.areEqual(other.id)
	}

	override fun getCopy(): MatchItem {
		// A field-by-field rebuild: the local and visitor TeamMaster references are shared, not
		// duplicated.
		return MatchItem(
			id = id,
			matchDate = matchDate,
			matchTime = matchTime,
			matchState = matchState,
			local = local,
			localScore = localScore,
			visitor = visitor,
			visitorScore = visitorScore
		)
	}

}
