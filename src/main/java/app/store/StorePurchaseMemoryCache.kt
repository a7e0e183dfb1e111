/*
 * Keeps a user's purchase history lists in memory for each period type, and gives
 * TimedExpiringCache a one-minute time to live.
 */
package app.store

import app.cache.TimedExpiringCache
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreConsumablePurchaseHistorical
import com.zenvivex.laligafantasy.business.model.enums.ConsumablePurchasesHistoricalPeriodTypes
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorePurchaseMemoryCache @Inject constructor() : TimedExpiringCache<ConsumablePurchasesHistoricalPeriodTypes, List<FantasyStoreConsumablePurchaseHistorical>>() {
    // 1 minute cache
    private var cacheDurationMs: Long = 60_000L

    /**
     * The getter is read on each access, so it always returns the current cacheDurationMs: 60_000
     * ms, or 60 seconds.
     */
    override val timeToLiveMillis: Long get() = cacheDurationMs
}
