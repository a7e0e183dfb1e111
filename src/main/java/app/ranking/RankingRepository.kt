package app.ranking

import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import data.cache.CachedRepository
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankingRepository @Inject constructor(private val memoryDataSource: RankingMemoryCache, private val remoteDataSource: RankingRemoteSource) : CachedRepository <String, List<FantasyRanking>> (memoryDataSource, remoteDataSource) {

    // Copies the admin and warning flags of each team from the total ranking onto the week ranking
    private fun mergeTeamFlags(
        weekFantasyRanking: List<FantasyRanking>,
        totalFantasyRanking: List<FantasyRanking>,
    ): List<FantasyRanking> {
        // Each total entry is matched against every week entry by team id. If a team is null on
        // both sides the ids match, but the writes do nothing.
        totalFantasyRanking.forEach { totalFantastyTeamRanking ->
            weekFantasyRanking.forEach { weekCalsaTorRanking ->

                if (weekCalsaTorRanking.team?.id == totalFantastyTeamRanking.team?.id) {
                    // Week entries are changed in place, and flags missing from the total ranking
                    // become false.
                    weekCalsaTorRanking.team?.isAdmin = totalFantastyTeamRanking.team?.isAdmin ?: false
                    weekCalsaTorRanking.team?.hasBeenWarned = totalFantastyTeamRanking.team?.hasBeenWarned ?: false

                }
            }
        }
        return weekFantasyRanking
    }

    /**
     * Removes the league's total ranking from memory.
     */
    fun isLeagueStored(leagueId: String) = memoryDataSource.remove(leagueId)

    /**
     * Synchronized guards only the building of the Single. The fetch and the merge run later, on
     * subscription.
     */
    @Synchronized
    fun getWeekRanking(
        leagueId: String,
        week: Int,
    ): Single<List<FantasyRanking>> {
        // The week ranking is fetched first. The total ranking from getFromMemoryWithFallback only supplies
        // the admin and warning flags.
        return remoteDataSource.fetchWeekRanking(leagueId, week).flatMap { weekFantasyRanking ->
            getFromMemoryWithFallback(leagueId).map { totalRanking ->
                mergeTeamFlags(
                    weekFantasyRanking,
                    totalRanking
                )
            }
        }
    }


}
