/*
 * Holds values in a map that is created on the first put and dropped as a whole on clear. A
 * missing key is reported as a FantasyElementNotFoundException error, not as null.
 */
package data.cache

import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single

abstract class MemoryDataSource<K : Any, V : Any> {
    /**
     * Null until the first put; isCached and remove treat a null map as empty.
     */
    protected var cache: MutableMap<K, V>? = null
        private set

    protected open fun isCached(key: K): Boolean {
        return cache?.containsKey(key) ?: false
    }

    open fun get(key: K): Single<V> {
        return if (isCached(key)) {
            Single.just(cache!![key] as V)
        } else Single.error(FantasyElementNotFoundException("${this::class.java.simpleName} - get($key)"))
    }

    open fun clear() {
        cache = null
    }

    open fun put(key: K, element: V): Single<V> {
        if (cache == null) cache = mutableMapOf()

        cache!![key] = element
        return Single.just(element)
    }

    open fun remove(key: K): Single<Boolean> {
        cache?.remove(key)
        // Emits true whether or not the key was present.
        return Single.just(true)
    }
}
