/*
 * Keeps the fetched store product list in memory as a singleton, expiring it after the time to
 * live below.
 */
package app.fantasy.store

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.store.FantasyStoreProduct
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Memory data source for store products
 */
@Singleton
class StoreProductsMemoryCache @Inject constructor() : TimedValueCache<List<FantasyStoreProduct>>() {
    /**
     * 60000 milliseconds, which is one minute.
     */
    private var timeToLive = 60000L

    override val timeToLiveMillis: Long get() = timeToLive
}
