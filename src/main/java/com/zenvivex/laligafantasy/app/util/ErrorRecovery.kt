package com.zenvivex.laligafantasy.app.util

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Resume functions for onErrorResumeNext.
 */
object ErrorRecovery {

    /**
     * Hands the error to the handler, then passes it on down the stream.
     */
    fun <T> handleError(handler: (Throwable) -> Unit): Function<Throwable, SingleSource<T>> =
        Function { throwable ->
            handler(throwable)
            Single.error(throwable)
        }
}
