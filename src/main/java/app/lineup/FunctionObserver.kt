/*
 * Adapts a Kotlin lambda into a LiveData Observer whose delegate is that lambda.
 */
package app.lineup

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    /**
     * Two wrappers around the same lambda compare equal, and hashCode also follows the lambda, so
     * both agree.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>) &&
            (other is FunctionAdapter) &&
            (getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode(): Int = function.hashCode()
}
