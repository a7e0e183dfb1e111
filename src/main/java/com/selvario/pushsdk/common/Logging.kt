/*
 * A logging facade with one method per priority, each taking either a format string with arguments
 * or a throwable. init decides whether any output appears.
 */
package com.selvario.pushsdk.common

interface Logging {

    fun init(debug: Boolean, internal: Boolean)

    fun d(message: String, vararg args: Any)

    fun e(message: String, vararg args: Any)

    fun i(message: String, vararg args: Any)

    fun v(message: String, vararg args: Any)

    fun w(message: String, vararg args: Any)

    fun d(throwable: Throwable)

    fun e(throwable: Throwable)

    fun i(throwable: Throwable)

    fun v(throwable: Throwable)

    fun w(throwable: Throwable)
}
