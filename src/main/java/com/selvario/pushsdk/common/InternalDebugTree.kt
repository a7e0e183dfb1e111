/*
 * A Timber debug tree that logs every priority and prefixes each tag with LOG_TAG_PREFIX.
 */
package com.selvario.pushsdk.common

import timber.log.Timber

internal object InternalDebugTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, LOG_TAG_PREFIX + tag, message, t)
    }
}
