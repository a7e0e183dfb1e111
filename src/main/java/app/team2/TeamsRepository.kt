/*
 * Serves a league's teams from TeamCache and falls back to TeamRepository. Server results are
 * cached under keys built by buildKey.
 */
package app.team2

import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Teams of a league, read through TeamCache (keyed "leagueId:teamId") with TeamRepository behind it.
 */
@Singleton
class TeamsRepository @Inject constructor(
    private val memoryDataSource: TeamCache,
    private val remoteDataSource: TeamRepository
) {

    fun getTeam(leagueId: String, teamId: String): Single<Team> {
        val key = buildKey(leagueId, teamId)
        // Any error from the cache, such as a missing key, switches to the server. The fetched
        // team is stored, and the Single emits what putValue emits. For league L1 and team T7 the
        // key is L1:T7.
        return memoryDataSource.getValue(key)
            .onErrorResumeNext { _: Throwable ->
                remoteDataSource.getTeamInLeague(leagueId, teamId)
                    .flatMap { team -> memoryDataSource.putValue(key, team) }
            }
    }

    /**
     * Reads only from the server; nothing is cached here.
     */
    fun getTeam(teamId: String): Single<Team> = remoteDataSource.getTeam(teamId)

    fun getTeams(leagueId: String): Single<List<Team>> =
        memoryDataSource.getAllLatestValidValues2("$leagueId:")

    /**
     * Teams with a null id are returned but not cached.
     */
    fun getTeamsFromRemote(leagueId: String): Single<List<Team>> =
        remoteDataSource.getLeagueTeams(leagueId).map { teams ->
            teams.forEach { team -> team.id?.let { memoryDataSource.putValue(buildKey(leagueId, it), team) } }
            teams
        }

    fun invalidateTeam(leagueId: String, teamId: String): Single<Boolean> =
        memoryDataSource.remove(buildKey(leagueId, teamId))

    fun clearCache() {
        memoryDataSource.clear()
    }

    fun deleteSavedData(): Single<OperationState> = Single.fromCallable {
        memoryDataSource.clear()
        OperationState.SUCCESS
    }

    private fun buildKey(leagueId: String, teamId: String) = "$leagueId:$teamId"
}
