/*
 * Declares the checks for whether the app is in the foreground and which activities are currently
 * running.
 */
package com.selvario.pushsdk.business

interface ActivityManager {
    fun isRunningOnForeground(): Boolean
    fun isActivityRunning(
        activityClasses: List<Class<*>>
    ): Boolean

    fun activitiesNotRunning(): Boolean
}
