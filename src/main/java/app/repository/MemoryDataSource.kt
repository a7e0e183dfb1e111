/*
 * Holds one value in memory and serves it as a Single. get fails with
 * FantasyElementNotFoundException when nothing is stored. put stores a value and returns it, and
 * clear empties it.
 */
package app.repository

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single

/**
 * Generic cache.
 */
abstract class MemoryDataSource<T> {
    private var value: T? = null
    /**
     * The null check runs when get() is called, not on subscription. Subclasses may override it.
     */
    protected open fun hasValue(): Single<Boolean> = Single.just(value != null)
    open fun get(): Single<T> = hasValue().map {
        with(javaClass.simpleName) {
            if (it) {
                Logger.d("FANTASY_LOG --> $this -> get() -> has")
                getValue()
            } else {
                Logger.d("FANTASY_LOG --> $this -> get() -> not has")
                throw FantasyElementNotFoundException("$this - get()")
            }
        }
    }

    protected fun setValue(value: T) {
        this.value = value
    }

    open fun clear() {
        this.value = null
    }

    open fun put(value: T): Single<T> {
        this.value = value
        return Single.just(value)
    }

    /**
     * The cast is unchecked. get only reaches this after hasValue reported a stored value.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getValue(): T = value as T
}
