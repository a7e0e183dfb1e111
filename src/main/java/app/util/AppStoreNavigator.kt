/*
 * Opens an app's store page and answers build questions through two enums, where the flavor
 * carries a broadcaster name and the build type a short prefix.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object AppStoreNavigator {

    /**
     * This method opens the app in the store.
     */
    fun openStore(activity: Activity, packageName: String) {
        try {
            activity.run {
                // The market scheme needs a store app; without one, startActivity throws
                // ActivityNotFoundException and the web page is opened instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        } catch (anfe: ActivityNotFoundException) {
            activity.run {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                )
            }
        }
    }

    fun isMarca(buildFlavor: BuildFlavor): Boolean = "marca" == buildFlavor.broadcaster

    /**
     * This is a case-sensitive substring check: PRO ("pro") gives true, while "int", "pre" and
     * "qa" do not occur in "proRelease".
     */
    fun isProRelease(buildType: BuildType): Boolean = "proRelease".contains(buildType.prefix)

    enum class BuildFlavor(val broadcaster: String) {
        MARCA("marca")
    }

    enum class BuildType(val prefix: String) {
        DEV("int"), PRE("pre"), QA("qa"), PRO("pro")
    }
}
