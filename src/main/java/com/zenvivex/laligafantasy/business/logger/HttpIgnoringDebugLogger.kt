/*
 * Shortens Retrofit HttpException traces to a single "Http Response:" line with the message, while
 * other throwables keep DebugLogger's stack trace.
 */
package com.zenvivex.laligafantasy.business.logger

import retrofit2.HttpException

open class HttpIgnoringDebugLogger :
    DebugLogger() {
    override fun getStackTraceString(t: Throwable): String {
        return when (t) {
            is HttpException -> "Http Response: " + t.message
            else -> super.getStackTraceString(t)
        }
    }
}
