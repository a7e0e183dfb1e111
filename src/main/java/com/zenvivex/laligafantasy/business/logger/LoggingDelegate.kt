package com.zenvivex.laligafantasy.business.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * One destination for the messages [Logger] hands out. A message with args is formatted with
 * String.format; a throwable is appended as its stack trace.
 */
abstract class LoggingDelegate {

    /** A tag set through [Logger.tag]; it holds for the next message on the same thread only. */
    val mExplicitTag = ThreadLocal<String>()

    fun v(message: String, vararg args: Any) = prepareLog(Log.VERBOSE, null, message, *args)

    fun d(message: String, vararg args: Any) = prepareLog(Log.DEBUG, null, message, *args)

    fun i(message: String, vararg args: Any) = prepareLog(Log.INFO, null, message, *args)

    fun w(message: String, vararg args: Any) = prepareLog(Log.WARN, null, message, *args)

    fun w(t: Throwable, message: String, vararg args: Any) = prepareLog(Log.WARN, t, message, *args)

    fun w(t: Throwable) = prepareLog(Log.WARN, t, null)

    fun e(message: String, vararg args: Any) = prepareLog(Log.ERROR, null, message, *args)

    fun e(t: Throwable, message: String, vararg args: Any) = prepareLog(Log.ERROR, t, message, *args)

    fun e(t: Throwable) = prepareLog(Log.ERROR, t, null)

    fun log(priority: Int, message: String, vararg args: Any) = prepareLog(priority, null, message, *args)

    fun log(priority: Int, t: Throwable, message: String, vararg args: Any) = prepareLog(priority, t, message, *args)

    fun log(priority: Int, t: Throwable) = prepareLog(priority, t, null)

    protected open fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        PrintWriter(sw, false).use { t.printStackTrace(it) }
        return sw.toString()
    }

    /** Writes one finished message; [tag] is the explicit tag, if one was set. */
    protected abstract fun write(priority: Int, tag: String?, message: String, t: Throwable?)

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any) {
        val tag = mExplicitTag.get()
        mExplicitTag.remove()
        var text = if (message.isNullOrEmpty()) "" else if (args.isEmpty()) message else message.format(*args)
        if (t != null) text = if (text.isEmpty()) getStackTraceString(t) else text + "\n" + getStackTraceString(t)
        if (text.isEmpty()) return
        write(priority, tag, text, t)
    }
}
