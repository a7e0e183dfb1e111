/*
 * Holds one shared map of TorreMex entries, kept for five minutes through TimedValueCache, and
 * looks single entries up by id.
 */
package app.torremex

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TorreMexCache @Inject constructor() :
    TimedValueCache<Map<String, TorreMex>>() {

    private var cacheDurationMs = PLAYER_MASTER_CACHE_DURATION

    override val timeToLiveMillis: Long get() {
        return cacheDurationMs
    }

    /**
     * get() supplies the whole map. An id not in it fails the Single with
     * FantasyElementNotFoundException, whose message names the class and the id, such as
     * "get(torreMexId: 7)".
     */
    fun getTorreMex(torreMexId: String): Single<TorreMex> =
        get()
            .map {
                it[torreMexId] ?: throw FantasyElementNotFoundException("${this::class.java.simpleName} - " +
                        "get(torreMexId: $torreMexId)")
            }

    companion object {
        // Five minutes
        private const val PLAYER_MASTER_CACHE_DURATION = 300000L
    }
}
