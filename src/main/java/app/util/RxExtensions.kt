/*
 * Reactive helpers for Single that run a cleanup once when a subscription ends, wrap a call with
 * showing and hiding an activity progress indicator, and log a short caller trace on subscribe.
 */
package app.util

import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import io.reactivex.functions.Function as CheckedFunction
import io.reactivex.Single
import io.reactivex.SingleTransformer

object RxExtensions {

    /**
     * doOnEvent fires on success or error and doOnDispose fires on disposal, so one subscription
     * may reach action through both.
     */
    fun <T> Single<T>.doOnDisposeAction(action: () -> Unit): Single<T> =
            doOnEvent { t1, u -> action.invoke() }
                .doOnDispose { action.invoke() }

    /**
     * The action runs once per subscription, on success, error or disposal of single, and before
     * the result goes on: a lock it releases is free again for what the result sets off on the
     * same thread.
     */
    fun <T> doOnFinish(single: Single<T>, action: () -> Unit): Single<T> = Single.defer {
        // The flag is built inside defer, so each subscriber gets its own; compareAndSet lets only
        // the first of those calls run action.
        val done = java.util.concurrent.atomic.AtomicBoolean()
        single.doOnDisposeAction { if (done.compareAndSet(false, true)) action() }
    }

    /**
     * doFinally and runFinally are aliases of doOnFinish and share its once-only guard.
     */
    fun <T> doFinally(single: Single<T>, action: () -> Unit): Single<T> = doOnFinish(single, action)

    fun <T> runFinally(single: Single<T>, action: () -> Unit): Single<T> = doOnFinish(single, action)

    @JvmName("doOnDisposeActionOf")
    fun <T> doOnDisposeAction(single: Single<T>, action: () -> Unit): Single<T> = single.doOnDisposeAction(action)

    fun <T> toggleActivityProgress(toggleActivityProgress: CheckedFunction<ShowState, Void?>): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single
                    .doOnSubscribe {
                        // SHOW goes out on subscribe and HIDE goes out in doFinally, after
                        // success, error or disposal.
                        toggleActivityProgress.apply(ShowState.SHOW)
                    }
                    .doFinally {
                        toggleActivityProgress.apply(ShowState.HIDE)
                    }
        }
    }

    fun <T> Single<T>.logErrorOnSubscribe(tag: String, throwable: Throwable, stackDeep: Int = 4) =
            this.doOnSubscribe {
                var stackTrace = throwable.stackTrace
                var n = stackDeep

                // Takes at most stackDeep frames from the throwable passed in, not from the
                // subscriber, so stackDeep 4 with two frames logs "tag --> Foo.bar() -->
                // Baz.run()".
                if (stackTrace.size < n) {
                    n = stackTrace.size
                }

                val sb = StringBuilder()
                sb.append(tag)
                for (i in 0 until n) {
                    val className = stackTrace[i].className
                    sb.append(" --> ")
                        .append(className.substringAfterLast('.'))
                        .append('.')
                        .append(stackTrace[i].methodName)
                        .append("()")
                }

                Logger.d(sb.toString())
            }
}
