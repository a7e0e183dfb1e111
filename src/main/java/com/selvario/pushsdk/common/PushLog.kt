/*
 * A logging facade that forwards each call to Timber's static methods, so output goes to whichever
 * trees have been planted. init plants at most one SDK tree per call. Calls made before init, or
 * with logging off, reach only trees planted elsewhere.
 */
package com.selvario.pushsdk.common

import timber.log.Timber

object PushLog : Logging {

    override fun init(debug: Boolean, internal: Boolean) {

        // With both flags false, nothing is planted. internal takes precedence over debug, so
        // init(true, true) plants InternalDebugTree.
        if (!(debug || internal)) return

        val tree = if (internal) InternalDebugTree else PublicDebugTree
        Timber.plant(tree)
    }

    override fun d(message: String, vararg args: Any) {

        Timber.d(message, *args)
    }

    override fun e(message: String, vararg args: Any) {

        Timber.e(message, *args)
    }

    override fun i(message: String, vararg args: Any) {

        Timber.i(message, *args)
    }

    override fun v(message: String, vararg args: Any) {

        Timber.v(message, *args)
    }

    override fun w(message: String, vararg args: Any) {

        Timber.w(message, *args)
    }

    override fun d(throwable: Throwable) {

        Timber.d(throwable)
    }

    override fun e(throwable: Throwable) {

        Timber.e(throwable)
    }

    override fun i(throwable: Throwable) {

        Timber.i(throwable)
    }

    override fun v(throwable: Throwable) {

        Timber.v(throwable)
    }

    override fun w(throwable: Throwable) {

        Timber.w(throwable)
    }
}
