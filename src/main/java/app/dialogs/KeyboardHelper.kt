package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard. A null view or context does nothing.
 */
object KeyboardHelper {

    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context?) {
        inputMethodManager(context)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the keyboard from the activity's focused view, or from its window when nothing has focus.
     */
    fun dismissKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    private fun inputMethodManager(context: Context?) =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
