/*
 * Loads a value for a key asynchronously; subclasses supply the loading.
 */
package data.cache

import io.reactivex.Single

abstract class RemoteDataSource<K, V> {
    abstract fun get(key: K): Single<V>
}
