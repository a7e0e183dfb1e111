/*
 * Passes a list of views, each paired with a transition name string, to one callback.
 */
package app.fantasy.ui

import android.util.Pair
import android.view.View

fun interface TransitionCallback {
    fun onTransitionViews(transitionViewList: List<Pair<View, String>>)
}
