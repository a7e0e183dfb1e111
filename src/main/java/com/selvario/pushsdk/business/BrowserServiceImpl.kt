/*
 * Opens web URLs through an ACTION_VIEW intent. Each URL is first checked against Android's
 * WEB_URL pattern.
 */
package com.selvario.pushsdk.business

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import com.selvario.pushsdk.common.PushLog

class BrowserServiceImpl(
    private val context: Context,
) : BrowserService {

    private fun isUrlValid(url: String?): Boolean {
        if (url == null) return false
        return Patterns.WEB_URL.matcher(url).matches()
    }

    override suspend fun openUrl(url: String) {
        try {
            // A string that fails the pattern is logged and dropped, and nothing is started.
            if (!isUrlValid(url)) {
                PushLog.e("Invalid url")
                return
            }

            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // From Android 9 on, starting an activity from a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also clears the target task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            PushLog.e(e)
        }
    }
}
