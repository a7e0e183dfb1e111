package app.create_league.sponsor_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function] and is equal to any other
 * adapter wrapping the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality by the wrapped function lets removeObserver match a different adapter around
        // the same lambda.
        return other is Observer<*> && other is FunctionAdapter && (getFunctionDelegate() == other.getFunctionDelegate())
    }

    /**
     * Hashes the wrapped function so that adapters equal under equals hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
