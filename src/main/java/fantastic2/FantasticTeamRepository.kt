/*
 * Keeps a time-limited cache of teams keyed by string and looks up single teams in it. The cached
 * map comes from TimedValueCache.get(). Each lookup maps that Single to the matching team, or
 * fails it with FantasyElementNotFoundException.
 */
package fantastic2

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticTeam
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FantasticTeamRepository @Inject constructor() : TimedValueCache<Map<String, FantasticTeam>>() {

    companion object

    /**
     * Five minutes: 5 × 60,000 ms = 300,000 ms, returned as the cache lifetime.
     */
    private var cacheDurationMs: Long = 5 * 60_000L

    override val timeToLiveMillis: Long get() {
        return cacheDurationMs
    }

    fun getTeamByKey(key: String): Single<FantasticTeam> {
        return get().map(TeamLookupFunction(key, this))
    }

    private class TeamLookupFunction(
        private val key: String,
        private val repository: FantasticTeamRepository
    ) : (Map<String, FantasticTeam>) -> FantasticTeam {

        override fun invoke(fantasticTeams: Map<String, FantasticTeam>): FantasticTeam = fantasticTeams[key]
            ?: throw FantasyElementNotFoundException(repository.javaClass.simpleName + " - get(key: " + key + ")")

    }
}
