/*
 * Keeps a list of imported teams in a memory source and edits it by reading with get, changing the
 * list, writing it back with put and then emitting a result. Teams are matched by teamId and
 * looked up through findOrCreateTeam. Only syncTeam sends data on to the remote source.
 */
package app.fantasy.teamimport

import com.zenvivex.laligafantasy.business.model.entities.ImportedTeam
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImportedTeamRepository2 @Inject constructor(
    private val memoryDataSource: ImportedTeamsSource,
    private val remoteDataSource: ImportedTeamRepository
) {

    /**
     * Appends to a copy without checking teamId, so adding a team twice stores two entries.
     */
    fun addTeam(team: ImportedTeam): Single<ImportedTeam> =
        synchronized(this) {
            memoryDataSource.get()
                .map { list -> list.toMutableList().apply { this.add(team) } }
                .flatMap { memoryDataSource.put(it) }
                .map { team }
        }

    /**
     * Read-only; a missing id yields a fresh ImportedTeam(teamId).
     */
    fun getTeam(teamId: Int): Single<ImportedTeam> =

        memoryDataSource.get().map { list ->
            findOrCreateTeam(list, teamId)
        }

    fun clear() {
        synchronized(this) {
            memoryDataSource.clear()
        }
    }

    fun removePlayer(teamId: Int, player: TorreMex): Single<ImportedTeam> =
        synchronized(this) {
            // Edits the stored team objects in place: teamValue drops by marketValue, or by 0 when
            // null (100 - 30 = 70), and every player with that id is removed.
            memoryDataSource.get()
                .map { list -> list.also { it.forEach { if (it.teamId == teamId) {it.teamValue -= player.marketValue ?: 0;it.players.removeAll { it.id == player.id }} } } }
                .flatMap { memoryDataSource.put(it) }
                .map { findOrCreateTeam(it, teamId) }
        }

    /**
     * Removes only the first entry equal to the given team and emits that team even if none
     * matched.
     */
    fun removeTeam(team: ImportedTeam): Single<ImportedTeam> =
        synchronized(this) {
            memoryDataSource.get()
                .map { importedTeams -> importedTeams.toMutableList().also { it.remove(team) } }
                .flatMap { memoryDataSource.put(it) }
                .map { team }
        }

    /**
     * Sets points and money on each team with teamId and stores the list before syncing, so a
     * remote error reaches the subscriber after the memory write.
     */
    fun updateTeamStats(
        leagueId: Int,
        managerId: Int,
        teamId: Int,
        points: Int,
        money: Int
    ): Single<OperationState> = synchronized(this) {
        memoryDataSource.get().map { list ->
            list.also {
                it.forEach {
                    if (it.teamId == teamId) {
                        it.points = points
                        it.money = money
                    }
                }
            }
        }.flatMap {
            memoryDataSource.put(it)
        }.flatMap { syncTeam(leagueId, managerId, teamId) }
    }

    /**
     * Any importTeam result becomes SUCCESS; errors are not caught here.
     */
    fun syncTeam(leagueId: Int, managerId: Int, teamId: Int): Single<OperationState> =
        synchronized(this) {
            memoryDataSource.get().map { list ->
                findOrCreateTeam(list, teamId)
            }.flatMap { remoteDataSource.importTeam(leagueId, managerId, it) }.map {
                OperationState.SUCCESS
            }
        }

    fun addPlayer(teamId: Int, player: TorreMex): Single<ImportedTeam> =
        synchronized(this) {
            memoryDataSource.get().map { list ->
                list.also {
                    it.forEach {
                        if (it.teamId == teamId) {
                            // A null marketValue adds 0, and the player is appended even if that
                            // id is already present.
                            it.teamValue += player.marketValue ?: 0
                            it.players.add(player)
                        }
                    }
                }
            }.flatMap { list -> memoryDataSource.put(list) }.map { list -> findOrCreateTeam(list, teamId) }
        }

    // Returns the team with the given id, creating and storing an empty one if it is missing
    private fun findOrCreateTeam(
        list: List<ImportedTeam>,
        teamId: Int
    ): ImportedTeam {
        val team = list.firstOrNull { it.teamId == teamId }
        return team ?: ImportedTeam(teamId).also {
            synchronized(this) {
                list.toMutableList().apply { this.add(it) }.let { memoryDataSource.put(it) }
            }
        }
    }
}
