/*
 * Bridges a Play services Task into coroutines: await returns at once for a finished task and
 * otherwise suspends until a completion listener resumes it. Failures rethrow the task's
 * exception, and a cancelled task surfaces as a CancellationException.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until this task completes and returns its result. */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {
  // A finished task is read directly without suspending; its exception is checked before
  // isCanceled.
  if (isComplete) {
    exception?.let { throw it }
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    @Suppress("UNCHECKED_CAST")
    return result as T
  }
  // DirectExecutor runs the listener on the thread that completes the task, so resuming needs no
  // thread hop.
  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener(
      DirectExecutor,
      OnCompleteListener { task ->
        @Suppress("UNCHECKED_CAST")
        when {
          task.exception != null -> cont.resumeWithException(task.exception!!)
          // A cancelled task cancels the coroutine, so the caller sees a CancellationException.
          task.isCanceled -> cont.cancel()
          else -> cont.resume(task.result as T)
        }
      },
    )
    // Cancelling the coroutine also cancels the task's token source, if one was given.
    cancellationTokenSource?.let { cts -> cont.invokeOnCancellation { cts.cancel() } }
  }
}
