/*
 * Reads and updates a team's lineup through FantasyApi, returning RxJava Singles. Week reads and
 * updates pass the API response through FantasyResponseMapper, while getLineup returns the API
 * result as is. updateLineup2 flattens the lineup's formation into an UpdateLineupRequest of
 * tactic, player ids, captain, bench and coach, and fails with FantasyEmptyElementException when
 * there is no formation.
 */
package lineup

import app.api.FantasyApi
import api.model.FantasyResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.entities.PlayersBench
import com.zenvivex.laligafantasy.business.model.errors.FantasyEmptyElementException
import com.zenvivex.laligafantasy.data_source.remote.requests.UpdateLineupRequest
import io.reactivex.Single
import javax.inject.Inject

class LineupRepository
@Inject
constructor(
    private val api: FantasyApi,
) {

    // Maps each bench slot to its player id, keeping null where a slot or its id is absent.
    private fun PlayersBench.toBenchRequest(): UpdateLineupRequest.UpdateLineupPlayersBenchRequest =
        UpdateLineupRequest.UpdateLineupPlayersBenchRequest(
            this.goalkeeper?.id,
            this.defender?.id,
            this.midfielder?.id,
            this.striker?.id
        )
    // A player with a null id becomes an empty string, so the list keeps one entry per player in
    // the same order.
    private fun List<PlayerTeam>.toIdList() = this.mapTo(mutableListOf()) { it.id ?: "" }

    fun getLineup(ownerTeamId: String): Single<Lineup> {
        return api.getTeamLineup(ownerTeamId)
    }

    fun getLineupForWeek(ownerTeamId: String, week: Int): Single<Lineup> {
        return api.getTeamLineupByWeek(ownerTeamId, week).flatMap(FantasyResponseMapper::mapLineup)
    }

    fun updateLineup2(ownerTeamId: String, lineup: Lineup): Single<Lineup> {
        return lineup.formation
            ?.let {
                val tactic = it.simplifiedTacticalFormation.toMutableList()
                // Only the first goalkeeper is sent; with none, or a null id, the id is an empty
                // string.
                val goalkeeperId = it.goalkeepers.firstOrNull()?.id.orEmpty()
                val defendersIds = it.defenders.toIdList()
                val midfieldersIds = it.midfielders.toIdList()
                val strikersIds = it.strikers.toIdList()
                val captainTeamPlayerId = it.captainTeamId
                val playersBench = it.playersBench?.toBenchRequest()
                val coachId = it.coaches?.firstOrNull()?.id
                val requestBody = UpdateLineupRequest(
                    tactic,
                    goalkeeperId,
                    defendersIds,
                    midfieldersIds,
                    strikersIds,
                    captainTeamPlayerId,
                    playersBench,
                    coachId)
                // The update response is mapped with the premium check, unlike the week read.
                api.updateLineup(ownerTeamId, requestBody)
                    .flatMap(FantasyResponseMapper::mapLineupWithPremiumCheck)
            }
            ?: Single.error(
                FantasyEmptyElementException(
                    LineupRepository::class.java.simpleName +
                        " - updateLineup(teamId: $ownerTeamId, lineup: $lineup)"))
    }
}
