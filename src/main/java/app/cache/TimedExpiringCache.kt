/*
 * A keyed in-memory cache that stores each value with its put time and treats an entry as cached
 * only while it is younger than timeToLiveMillis.
 */
package app.cache

import data.cache.MemoryDataSource as KeyedMemoryDataSource
import io.reactivex.Single

abstract class TimedExpiringCache<K : Any, V : Any> : KeyedMemoryDataSource<K, Pair<V, Long>>() {

    protected abstract val timeToLiveMillis: Long

    protected override fun isCached(key: K): Boolean {
        // With a TTL of 60000 and a stamp of 1000, the entry is cached at 60999 but not at 61000,
        // since the check is strict. An entry that is not a Pair with a Long stamp counts as
        // absent.
        return super.isCached(key) && ((cache?.get(key) as? Pair<*, *>)?.second as? Long)?.let {
            System.currentTimeMillis() - it < timeToLiveMillis
        } ?: false
    }

    fun getValue(key: K): Single<V> = super.get(key).map { it.first }

    fun putValue(key: K, value: V): Single<V> =
        super.put(key, value to System.currentTimeMillis()).map { value }
}
