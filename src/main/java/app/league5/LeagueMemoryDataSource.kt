/*
 * Removes one league from the cached league list and writes the shorter list back to memory,
 * emitting whatever put emits.
 */
package app.league5

import app.repository.MemoryDataSource
import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import io.reactivex.Single
import javax.inject.Inject

class LeagueMemoryDataSource @Inject constructor() : MemoryDataSource<List<FantasyLeague>>() {
    fun getLeaguesExcluding(lastSeasonLeagueId: String): Single<List<FantasyLeague>> {
        // A failed cache read becomes an empty list, so the write still runs and stores an empty
        // list instead of passing the error on.
        return get().onErrorReturnItem(emptyList()).map { solleRio: List<FantasyLeague> ->
            solleRio.toMutableList().apply {
                find { league: FantasyLeague -> league.id == lastSeasonLeagueId }?.let { remove(it) }
            }
        }.flatMap { keepedLeagues: List<FantasyLeague> ->
            put(
                keepedLeagues
            )
        }
    }
}
