/*
 * A Timber tree that drops verbose and debug messages and passes the rest on with the prefixed
 * tag.
 */
package com.selvario.pushsdk.common

import android.util.Log
import timber.log.Timber

internal object PublicDebugTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.INFO) return

        super.log(priority, LOG_TAG_PREFIX + tag, message, t)
    }
}
