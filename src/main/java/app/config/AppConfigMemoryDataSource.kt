/*
 * Caches the configuration map in memory with a time to live that the map itself can set. Each put
 * reads the duration flag entry first, so the new value already applies to the map being stored.
 */
package app.config

import app.cache.TimedValueCache
import com.zenvivex.laligafantasy.business.model.entities.AppConfig
import com.zenvivex.laligafantasy.business.model.enums.AppConfigTypes
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigMemoryDataSource @Inject constructor() :
        TimedValueCache<Map<String, AppConfig>>() {

    /**
     * The lifetime is 60 * 1000 = 60000 ms until a stored map carries the flag, whose value must
     * be a Number.
     */
    private var cacheDuration = 60 * 1000L

    override fun put(element: Map<String, AppConfig>): Single<Map<String, AppConfig>> {
        element[AppConfigTypes.FLAG_CACHE_DURATION.code]?.let { (it.value as Number).toLong() }
                ?.let(::setCacheDuration)

        return super.put(element)
    }

    override val timeToLiveMillis: Long
        get() = cacheDuration

    protected fun setCacheDuration(cacheDuration: Long) {
        this.cacheDuration = cacheDuration
    }
}
