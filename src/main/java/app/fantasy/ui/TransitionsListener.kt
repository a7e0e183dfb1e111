/*
 * Callback receiving shared-element views paired with their transition names.
 */
package app.fantasy.ui

import android.view.View
import androidx.core.util.Pair

fun interface TransitionsListener {
    fun onTransitionsReady(transitionViewList: Array<Pair<View, String>>)
}
