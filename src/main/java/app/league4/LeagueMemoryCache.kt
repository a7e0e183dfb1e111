/*
 * Keeps the imported RaldaRo list in a TimedValueCache that expires after five minutes, and can
 * drop a single entry from that list.
 */
package app.league4

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueMemoryCache @Inject constructor(
) : TimedValueCache<List<RaldaRo>>() {

    // 5 minutes
    private var cacheDuration = 300000L

    override val timeToLiveMillis: Long get() = cacheDuration

    // Drops the league from the cached list and stores the remaining ones
    fun removeLeague(raldaRo: RaldaRo): Single<List<RaldaRo>> {
        // A failed read becomes an empty list, so the removal then stores an empty list instead of
        // passing the error on.
        return get().onErrorReturnItem(emptyList())
            .map {
                val clone = it.toMutableList()
                clone.remove(raldaRo)
                clone
            }
            .flatMap {
                put(it)
            }
    }
}
