/*
 * Adds the stacktrace of MoneyFormatter.find's result for the throwable, when there is one, after
 * the HTTP-aware trace, and enables tracking on construction.
 */
package com.zenvivex.laligafantasy.business.logger

import rxdebug.FantasticParentViewModel
import rxdebug.MoneyFormatter

class RxDebugLogger : HttpIgnoringDebugLogger() {
    init {
        FantasticParentViewModel.enableTracking()
    }

    override fun getStackTraceString(t: Throwable): String {
        val assembly = MoneyFormatter.find(t)
        return "${super.getStackTraceString(t)}${assembly?.let { "\nRxJava Chain called from: ${assembly.stacktrace()}" } ?: ""}"
    }
}
