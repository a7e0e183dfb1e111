/*
 * Keeps one ApiResult in memory. getOrError returns it, or a RequestError wrapping
 * FantasyElementNotFoundException while none is set.
 */
package app.repository

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import remote.ApiResult
import remote.ApiResult.RequestError

abstract class ValueHolder<T> {

    private var element: ApiResult<T>? = null

    open fun getOrError(): ApiResult<T> = element?.run {
        Logger.d("FANTASY_LOG --> ${this@ValueHolder.javaClass.simpleName} -> get() -> has")
        this
    } ?: run {
        Logger.d("FANTASY_LOG --> ${javaClass.simpleName} -> get() -> not has")
        RequestError(FantasyElementNotFoundException("${javaClass.simpleName} - get()"))
    }

    /**
     * Stores the given result, error results included, and returns that same instance so calls can
     * be chained.
     */
    open fun setElement(element: ApiResult<T>) : ApiResult<T> = element.apply {
        this@ValueHolder.element = this
    }
}
