package com.zenvivex.laligafantasy.business.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Starting screens from places that hold only a context. */
object UIUtils {

    /** Opens the url in the device's browser. */
    fun openBrowser(url: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Starts the activity with the bundle as its extras; nothing happens without a context. */
    fun navigateToActivity(context: Context?, activity: Class<out Activity>, extras: Bundle?) {
        context?.startActivity(Intent(context, activity).apply { extras?.let { putExtras(it) } })
    }
}
