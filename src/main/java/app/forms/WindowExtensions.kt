/*
 * On API 30+ it hides status bars through the insets controller, and earlier versions clear
 * FLAG_FULLSCREEN. It returns null when the controller or window is null.
 */
package app.forms

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

fun Activity.hideStatusBar(): Unit? {
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(WindowInsets.Type.statusBars())
    } else {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
