/*
 * Stores a league and its creation intention as one pair in an in-memory data source, then reads
 * it back or clears it. The repository is a singleton holding one injected data source, so every
 * caller of this repository works on that same instance.
 */
package app.createleague

import com.zenvivex.laligafantasy.business.model.entities.FantasyLeague
import com.zenvivex.laligafantasy.business.model.enums.CreateLeagueIntentionType
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

@Singleton
class CreateLeagueRepository @Inject constructor(private val memoryDataSource: LeagueIntentionMemoryDataSource) {
    fun saveCreateLeagueIntention(
        fantasyLeague: FantasyLeague,
        intention: CreateLeagueIntentionType
    ): Single<Pair<FantasyLeague, CreateLeagueIntentionType>> {
        // The league and intention are written as a single Pair, so a later read returns both
        // values together.
        return memoryDataSource.put(Pair(fantasyLeague, intention))
    }

    fun clearCreateLeague() {
        memoryDataSource.clear()
    }

    fun observeCreateLeague(): Single<Pair<FantasyLeague, CreateLeagueIntentionType>> {
        return memoryDataSource.get()
    }
}
