/*
 * Supplies a one-minute time-to-live to the shared timed cache, so it holds a single in-memory
 * list of player market entries.
 */
package app.market

import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket

import app.cache.TimedValueCache

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerMarketMemoryCache @Inject constructor() :
    TimedValueCache<List<PlayerMarket>>() {

    companion object {
        private const val validityMillis = 60L * 1000 //one minute
    }

    override val timeToLiveMillis: Long get() = validityMillis
}
