/*
 * Holds one team's lineup as Gson reads it from JSON keys, and lets list code tell items apart.
 * compareIdTo matches rows on torneRoId alone, compareContentsTo checks every field, and getCopy
 * rebuilds an instance with the same values.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class FantasticLineup
(
	@SerializedName("alignedPlayers")
	val linedUpPlayers: List<Int> = mutableListOf(),
	@SerializedName("balance")
	val balance: Int? = null,
	@SerializedName("createdAt")
	val createdAt: String? = null,
	@SerializedName("formationPlayers")
	val formation: FantasticFormation = FantasticFormation(),
	@SerializedName("id")
	val torneRoId: Int? = null,
	@SerializedName("points")
	val points: Int? = null,
	@SerializedName("tacticalFormation")
	private val tacticalFormation: List<Int> = listOf(),
	@SerializedName("teamValue")
	val teamValue: Int? = null,
	@SerializedName("teamId")
	private var intTeamId: Int? = null,
	@SerializedName("updatedAt")
	val updatedAt: String? = null,
	@SerializedName("tookOn")
	val lastTeamSnapshotDate: String? = null,
) : RecyclerViewable<FantasticLineup> {

	val teamId get() = intTeamId?.toString()

	override fun compareContentsTo(other: FantasticLineup): Boolean {
		return with(ContentComparator) {
			// The && chain stops at the first field that differs. teamId is compared in its string
			// form, which matches exactly when intTeamId does.
			linedUpPlayers.areEqual(other.linedUpPlayers) &&
			balance.areEqual(other.balance) &&
			createdAt.areEqual(other.createdAt) &&
			formation.areEqual(other.formation) &&
			torneRoId.areEqual(other.torneRoId) &&
			points.areEqual(other.points) &&
			tacticalFormation.areEqual(other.tacticalFormation) &&
			teamValue.areEqual(other.teamValue) &&
			teamId.areEqual(other.teamId) &&
			lastTeamSnapshotDate.areEqual(other.lastTeamSnapshotDate) &&
			updatedAt.areEqual(other.updatedAt)
		}
	}

	override fun compareIdTo(other: FantasticLineup): Boolean {
		return with(ContentComparator) {
			torneRoId.areEqual(other.torneRoId)
		}
	}

	override fun getCopy(): FantasticLineup {
		// Arguments are positional in constructor order. balance, torneRoId, points, teamValue and
		// intTeamId are all Int?, so a reordered parameter list would still compile but swap
		// values. The lists and formation are passed as the same objects, so the copy shares them.
		return FantasticLineup(linedUpPlayers,
							   balance,
							   createdAt,
							   formation,
							   torneRoId,
							   points,
							   tacticalFormation,
							   teamValue,
							   intTeamId,
							   updatedAt,
							   lastTeamSnapshotDate)
	}
}
