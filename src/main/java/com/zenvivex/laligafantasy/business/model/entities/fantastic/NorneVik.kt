/*
 * Describes a manager's team standing as a selectable list item filled by Gson. Position is kept
 * zero-based internally and read one-based. Rows are matched by teamId, and their content is
 * compared across every field, including selection.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

class NorneVik
(
	@SerializedName("livePoints")
	var livePoints: Int?,
	@SerializedName("points")
	var points: Int?,
	@SerializedName("teamId")
	private var intTeamId: Int?,
	@SerializedName("managerId")
	private var intManagerId: Int?,
	@SerializedName("managerName")
	var managerName: String?,
	@SerializedName("managerAvatar")
	var managerAvatar: String?,
	@SerializedName("teamValue")
	var teamValue: Int?,
	isSelected: Boolean = false,
) : RecyclerViewableSelectable<NorneVik>(isSelected) {

	constructor() : this(null, null, null, null, null, null, null, false)

	// Stored zero-based, exposed one-based
	@SerializedName("position")
	private var rawPosition: Int? = null

	var position: Int?
		get() = rawPosition?.plus(1)
		// The setter undoes the getter's offset, so setting then reading round-trips. For example,
		// setting 3 stores 2, and a stored 0 reads as 1.
		private set(value) {
			rawPosition = value?.minus(1)
		}

	val teamId get() = intTeamId?.toString()

	val managerId get() = intManagerId?.toString()

	override fun compareContentsTo(other: NorneVik): Boolean {
		return with(ContentComparator) {
			position.areEqual(other.position) &&
			livePoints.areEqual(other.livePoints) &&
			points.areEqual(other.points) &&
			teamId.areEqual(other.teamId) &&
			managerId.areEqual(other.managerId) &&
			managerName.areEqual(other.managerName) &&
			managerAvatar.areEqual(other.managerAvatar) &&
			teamValue.areEqual(other.teamValue) &&
			isSelected.areEqual(other.isSelected)
		}
	}

	override fun compareIdTo(other: NorneVik): Boolean {
		return with(ContentComparator) {
			teamId.areEqual(other.teamId)
		}
	}

	// managerId is turned back into the same Int through toInt. position is assigned afterwards
	// through its private setter, which subtracts one, so the copy ends up with the same
	// rawPosition as this instance.
	override fun getCopy(): NorneVik {
		return NorneVik(livePoints,
								points,
								intTeamId,
								managerId?.toInt(),
								managerName,
								managerAvatar,
								teamValue,
								isSelected)
			.also { it.position = position }
	}
}
