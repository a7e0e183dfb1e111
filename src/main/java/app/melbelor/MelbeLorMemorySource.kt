/*
 * Holds all players' live points in a timed cache keyed by torreMexId, filled at once by
 * groupByPlayerId and read per player by getPlayerPoints.
 */
package app.melbelor

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticLivePoints
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MelbeLorMemorySource @Inject constructor(): TimedValueCache<Map<String, FantasticLivePoints>>() {
    /**
     * Served as timeToLiveMillis: 60 * 1000 = 60000 ms.
     */
    private var cacheTtlMillis = 60 * 1000L

    override val timeToLiveMillis: Long
        get() = cacheTtlMillis

    fun getPlayerPoints(torreMexId: String): Single<FantasticLivePoints> {
        return get()
                .map {
                    // A player absent from the cached map yields an empty FantasticLivePoints, not
                    // an error.
                    it[torreMexId] ?: FantasticLivePoints()
                }
    }

    fun groupByPlayerId(fantasticLivePoints: List<FantasticLivePoints>): Single<Map<String, FantasticLivePoints>> {
        // On duplicate torreMexId the last entry wins.
        val map = fantasticLivePoints.associateBy({it.torreMexId}, {it})
        return put(map)
    }
}
