/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that calls the function with each
 * new value; equality and hash code come from the wrapped function.
 */
package com.zenvivex.laligafantasy.app.player_detail.activity

import androidx.lifecycle.Observer
import function.FunctionBase
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T,Unit>): Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): FunctionBase<*> {
        return function
    }

    /**
     * Another object matches only if it is both an Observer and a FunctionAdapter with an equal
     * delegate, so separate wrappers around the same function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

}
