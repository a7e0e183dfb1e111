/*
 * Loads teams straight from FantasyApi without caching: both single-team calls flatMap the API
 * result through FantasyResponseMapper.extractFantasyResponse, while the league team list comes
 * back from the API unchanged.
 */
package app.team2

import api.model.FantasyResponseMapper
import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.Team
import io.reactivex.Single
import javax.inject.Inject

class TeamRepository @Inject constructor(
        private val api: FantasyApi
) {

    fun getTeamInLeague(leagueId: String, teamId: String): Single<Team> {
        return api.getLeagueTeam(leagueId, teamId).flatMap(FantasyResponseMapper::extractFantasyResponse)
    }

    fun getTeam(teamId: String): Single<Team> {
        return api.getTeam(teamId).flatMap(FantasyResponseMapper::extractFantasyResponse)
    }

    fun getLeagueTeams(leagueId: String): Single<List<Team>> {
        return api.getLeagueTeams(leagueId)
    }
}
