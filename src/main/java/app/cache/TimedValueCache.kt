/*
 * A single-value memory cache that goes stale timeToLiveMillis after the last put, so hasValue
 * reports freshness rather than presence.
 */
package app.cache

import app.repository.MemoryDataSource
import io.reactivex.Single

abstract class TimedValueCache<T> : MemoryDataSource<T>() {

    protected abstract val timeToLiveMillis: Long

    private var lastUpdateMillis: Long = 0

    override fun hasValue() = Single.just(isFresh())

    override fun clear() {
        super.clear()
        lastUpdateMillis = 0
    }

    override fun put(element: T): Single<T> {
        lastUpdateMillis = System.currentTimeMillis()
        setValue(element)
        return Single.just(element)
    }

    /**
     * With a TTL of 5000 and a put at 10000, the value is fresh until 14999. After clear, the
     * value is gone, so the check fails.
     */
    fun isFresh() =
        getValue() != null && System.currentTimeMillis() - lastUpdateMillis < timeToLiveMillis
}
