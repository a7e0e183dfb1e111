/*
 * Singleton time-expiring cache of Lineup values keyed by String, whose entry lifetime comes from
 * the overridden timeToLiveMillis getter.
 */
package lineup

import app.cache.TimedExpiringCache
import com.zenvivex.laligafantasy.business.model.entities.Lineup
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes

/**
 * Cache específica para Lineup con TTL
 */
@Singleton
class LineupCache @Inject constructor() : TimedExpiringCache<String, Lineup>() {

    private companion object {
        val DEFAULT_TTL_MILLIS = 1.minutes.inWholeMilliseconds
    }

    /**
     * Starts at 60000 ms; the getter rereads it on every access.
     */
    private var cacheDurationMillis: Long = DEFAULT_TTL_MILLIS

    override val timeToLiveMillis: Long get() = cacheDurationMillis


}
