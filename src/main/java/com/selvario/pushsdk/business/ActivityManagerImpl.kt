/*
 * Answers activity and foreground queries on top of the platform ActivityManager.
 * activitiesNotRunning passes a fixed list of in-app and demo activity classes to
 * isActivityRunning. isActivityRunning compares that list against the top activity of each running
 * task.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.appcomponents.CarouselActivity
import com.selvario.pushsdk.appcomponents.DemoCarouselActivity
import com.selvario.pushsdk.appcomponents.DemoPollActivity
import com.selvario.pushsdk.appcomponents.DemoVideoActivity
import com.selvario.pushsdk.appcomponents.ImageInAppActivity
import com.selvario.pushsdk.appcomponents.PollActivity
import com.selvario.pushsdk.appcomponents.StandardInAppActivity
import com.selvario.pushsdk.appcomponents.VideoActivity

class ActivityManagerImpl(
    private val activityManager: android.app.ActivityManager
) : ActivityManager {
    /**
     * Returns true when the importance read is either IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE.
     */
    override fun isRunningOnForeground(): Boolean {
        val info = android.app.ActivityManager.RunningAppProcessInfo()
        return info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }


    /**
     * Returns true only when none of the eight listed classes is the top activity of a task. It
     * also returns true when the task lookup throws.
     */
    override fun activitiesNotRunning(): Boolean {
        return !isActivityRunning(
            listOf(
                VideoActivity::class.java,
                PollActivity::class.java,
                CarouselActivity::class.java,
                DemoCarouselActivity::class.java,
                DemoVideoActivity::class.java,
                DemoPollActivity::class.java,
                ImageInAppActivity::class.java,
                StandardInAppActivity::class.java
            ),
        )
    }
    override fun isActivityRunning(
        activityClasses: List<Class<*>>,
    ): Boolean {
        try {
            // Int.MAX_VALUE places no cap of its own on how many tasks come back.
            val tasks = activityManager.getRunningTasks(Int.MAX_VALUE)
            tasks.forEach {
                val name = it.topActivity?.className
                name?.let { className ->
                    activityClasses.forEach { activityClass ->
                        if (activityClass.canonicalName.equals(className, ignoreCase = true)) {
                            return true
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }

        return false
    }
}
