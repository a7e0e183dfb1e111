package com.zenvivex.laligafantasy.business.logger

import android.util.Log

/**
 * Writes every message to the Android log, under the explicit tag or else the name of the
 * calling class.
 */
open class DebugLogger : LoggingDelegate() {

    override fun write(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: callerTag(), message)
    }

    private fun callerTag(): String {
        val frame = Throwable().stackTrace.firstOrNull {
            it.className != DebugLogger::class.java.name && !it.className.startsWith(LoggingDelegate::class.java.name) &&
                !it.className.startsWith(Logger::class.java.name) && !it.className.startsWith(javaClass.name)
        }
        return frame?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Logger"
    }
}
