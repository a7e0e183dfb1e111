/*
 * Builds view animations that show or hide a view by sliding it vertically while fading it, and
 * animates a view's height. The show and hide sets each attach a listener to their translate part,
 * and that listener sets the final visibility when the slide ends. Callers should therefore start
 * each returned set on the same view they passed in. Height changes are applied frame by frame
 * through the view's layout params.
 */
package app.dialogs

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

internal object AnimationHelper {
    /**
     * Reassigning layoutParams, rather than only changing its height, makes the view request a new
     * layout so the new height is drawn; the animated value must be an Int, which ofInt in
     * animateHeight provides.
     */
    private fun setHeightFromAnimator(view: View, valueAnimator: ValueAnimator) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = (valueAnimator.animatedValue as Int)
        view.layoutParams = layoutParams
    }

    /**
     * Fades from opaque to transparent while sliding down by twice the view's own height (type 1
     * is relative to self), over 500 ms for the whole set. The view becomes GONE only after the
     * slide finishes, so it keeps its space while moving.
     */
    fun createHideAnimation(target: View): AnimationSet {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        val translateAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 2.0f)
        
        translateAnimation.setAnimationListener(HideOnEndListener(target))

        // Passing true makes both children use the set's interpolator.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.duration = 500
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        return animationSet
    }

    /**
     * Mirror of the hide animation: starts two view heights lower and transparent, ends in place
     * and opaque over 1000 ms, then sets VISIBLE and runs onAnimationEndAction if it is not null.
     */
    fun createShowAnimation(target: View, onAnimationEndAction: (() -> Unit)?): AnimationSet {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val translateAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 2.0f, 1, 0.0f)
        
        alphaAnimation.duration = 1000
        translateAnimation.duration = 1000
        translateAnimation.setAnimationListener(ShowOnEndListener(target, onAnimationEndAction))
        
        val animationSet = AnimationSet(true)
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.duration = 1000
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        return animationSet
    }

    /**
     * Runs from startHeight to targetHeight over duration milliseconds; the animator is started
     * here and not returned, so callers hold no handle to it.
     */
    fun animateHeight(view: View, targetHeight: Int, startHeight: Int, duration: Int) {
        val animator = ValueAnimator.ofInt(startHeight, targetHeight)
        animator.addUpdateListener { setHeightFromAnimator(view, it) }
        animator.duration = duration.toLong()
        animator.start()
    }
    
    private class HideOnEndListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }

    private class ShowOnEndListener(
        private val view: View,
        private val onAnimationEndAction: (() -> Unit)?
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.VISIBLE
            onAnimationEndAction?.invoke()
        }
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
    }
}
