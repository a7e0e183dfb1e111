/*
 * Callback that receives views paired with their transition names; callers can pass a lambda.
 */
package app.fantasy.ui

import android.util.Pair
import android.view.View

fun interface TransitionViewsListener {

    fun setTransitionViews(transitionViewList: List<Pair<View, String>>)

}
