/*
 * Adapts a coroutine Deferred into a ListenableFuture through CallbackToFutureAdapter.
 * resolveDeferred attaches a completion handler that copies the Deferred's result, cancellation or
 * failure onto the completer. It returns debugTag as the adapter's tag.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Deferred

public fun <T> Deferred<out T>.asListenableFuture(debugTag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
  val resolver: (CallbackToFutureAdapter.Completer<T>) -> Any?
  = { completer -> resolveDeferred(deferred = this, debugTag, completer) }
  return CallbackToFutureAdapter.getFuture(resolver)
}

private fun <T> resolveDeferred(
  deferred: Deferred<out T>,
  debugTag: Any?,
  completer: CallbackToFutureAdapter.Completer<T>,
): Any? {
  val onCompletion: CompletionHandler = {
    when (it) {
      // A null cause means normal completion, so getCompleted() returns the value here and does
      // not throw.
      null -> completer.set(deferred.getCompleted())
      is CancellationException -> completer.setCancelled()
      else -> completer.setException(it)
    }
  }
  deferred.invokeOnCompletion(onCompletion)
  return debugTag
}
