package app.tasks

import java.util.concurrent.Executor

/** Runs each command right away on the calling thread. */
internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        // The listener runs synchronously on whichever thread completes the task.
        r.run()
    }
}
