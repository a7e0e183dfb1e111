/*
 * Keeps a process-wide registry of LoggingDelegate instances and sends every logging call to each
 * registered delegate. Changes to the mutable list happen under a lock on that list. Each change
 * then publishes a fresh copy to a volatile field, so the logging methods walk that copy without
 * locking. If no delegates are registered, every logging call does nothing.
 */
package com.zenvivex.laligafantasy.business.logger

import java.util.Collections

class Logger private constructor() {

    /**
     * Throws on construction, so the class is only a holder for its companion functions and is
     * never instantiated.
     */
    init {
        throw AssertionError("No instances.")
    }

    companion object {
        private val LOGGERS_ARRAY_EMPTY: List<LoggingDelegate> = emptyList()
        /**
         * Guarded by its own monitor: it is only read or changed inside synchronized(LOGGERS).
         */
        private val LOGGERS: MutableList<LoggingDelegate> = ArrayList()
        /**
         * Every logging call reads this without a lock. It is replaced by a whole new copy after
         * each change, so a forEach already running keeps the list it started with.
         */
        @Volatile
        private var sLoggersAsArray: List<LoggingDelegate> = LOGGERS_ARRAY_EMPTY

        /** Set an explicit tag on every added logging delegate. */
        fun tag(tag: String) = sLoggersAsArray.forEach {
            // Only delegates registered at this moment receive the tag; delegates added later do
            // not get it.
            it.mExplicitTag.set(tag)
        }

        /** Add a new logging delegate. */
        fun add(loggingDelegate: LoggingDelegate?) {
            // A null argument goes to the elvis branch and throws NullPointerException instead of
            // being silently skipped.
            loggingDelegate?.let {
                synchronized(LOGGERS) {
                    // Duplicates are kept, so a delegate added twice receives each message twice.
                    LOGGERS.add(it)
                    sLoggersAsArray = LOGGERS.toList()
                }
            } ?: throw NullPointerException("loggingDelegate == null")
        }

        /** Add new logging delegates. */
        fun add(vararg loggingDelegates: LoggingDelegate) {
            synchronized(LOGGERS) {
                // An empty vararg still republishes an unchanged copy of the list.
                Collections.addAll(LOGGERS, *loggingDelegates)
                sLoggersAsArray = LOGGERS.toList()
            }
        }

        /** Remove an added logging delegate; fails if it has not been added. */
        fun remove(loggingDelegate: LoggingDelegate) {
            synchronized(LOGGERS) {
                // remove drops only the first matching entry. If the delegate was never added,
                // require throws IllegalArgumentException and the published copy stays as it was.
                require(LOGGERS.remove(loggingDelegate)) { "Cannot remove logger which has not been added: $loggingDelegate" }
                sLoggersAsArray = LOGGERS.toList()
            }
        }

        /** Remove all logging delegates. */
        fun removeAll() {
            synchronized(LOGGERS) {
                LOGGERS.clear()
                // Reuses the shared empty list instead of copying the cleared one.
                sLoggersAsArray = LOGGERS_ARRAY_EMPTY
            }
        }

        /** Return the number of added logging delegates. */
        fun loggerCount(): Int {
            synchronized(LOGGERS) {
                // Counts the live list under the lock, so a delegate added twice counts as two.
                return LOGGERS.size
            }
        }

        fun d(message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                // The spread passes the caller's arguments on unchanged as a vararg to each
                // delegate in registration order.
                it.d(message = message, args = *args)
            }

        fun e(message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                it.e(message = message, args = *args)
            }

        fun i(message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                it.i(message = message, args = *args)
            }

        fun log(priority: Int, message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                it.log(priority, message = message, args = *args)
            }

        fun v(message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                it.v(message = message, args = *args)
            }

        fun w(message: String, vararg args: Any) =
            sLoggersAsArray.forEach {
                it.w(message = message, args = *args)
            }

        fun e(
            t: Throwable,
            message: String,
            vararg args: Any
        ) = sLoggersAsArray.forEach {
            it.e(t = t, message = message, args = *args)
        }

        fun log(
            priority: Int,
            t: Throwable,
            message: String,
            vararg args: Any,
        ) = sLoggersAsArray.forEach {
            it.log(priority, t = t, message = message, args = *args)
        }

        fun w(
            t: Throwable,
            message: String,
            vararg args: Any
        ) = sLoggersAsArray.forEach {
            it.w(t = t, message = message, args = *args)
        }

        fun e(t: Throwable) = sLoggersAsArray.forEach {
            it.e(t)
        }

        fun log(priority: Int, t: Throwable) = sLoggersAsArray.forEach {
            it.log(priority, t)
        }

        fun w(t: Throwable) = sLoggersAsArray.forEach {
            it.w(t)
        }
    }
}
