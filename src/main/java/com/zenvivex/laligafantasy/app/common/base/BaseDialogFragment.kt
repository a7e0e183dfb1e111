/*
 * Base for full-screen dialogs that adds a loading overlay and passes error and info messages to
 * the hosting BaseActivity. updateLoadingState inflates the overlay into the given container on
 * first use and keeps the binding until onDestroyView clears it. showLoading and hideLoading
 * switch its visibility and frame animation, and do nothing when it is already in the requested
 * state. A hide that arrives within LOADING_ANIMATION_TIME of the last show is delayed, and a show
 * in the meantime cancels it through pendingHide. Messages are dropped when the host activity is
 * not a BaseActivity.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.CustomProgressbarIndeterminateBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import dagger.android.support.DaggerAppCompatDialogFragment
import app.ui.messages.DialogButtonData

open class BaseDialogFragment : DaggerAppCompatDialogFragment() {

    private var loadingBinding: CustomProgressbarIndeterminateBinding? = null
    private var loadingAnimation: AnimationDrawable? = null
    private var lastShowTime: Long = 0L
    /**
     * Set by every hide request and cleared by every show. The delayed hide checks it, so a show
     * that arrives before the delay ends keeps the loader visible.
     */
    private var pendingHide: Boolean = false

    private fun hideLoading() {
        if (loadingBinding?.progressContainer?.visibility == View.VISIBLE) {
            loadingBinding?.progressContainer?.visibility = View.GONE
            loadingAnimation?.stop()
        }
    }

    private fun showLoading() {
        if (loadingBinding?.progressContainer?.visibility != View.VISIBLE) {
            loadingBinding?.progressContainer?.visibility = View.VISIBLE
            loadingAnimation?.start()
        }
    }

    protected fun updateLoadingState(showState: ShowState, container: ViewGroup?) {
        // Inflation happens only while the binding is null and attaches the overlay to the
        // container, so the container passed on the first call after each view creation decides
        // where the overlay lives.
        loadingBinding = loadingBinding ?: CustomProgressbarIndeterminateBinding.inflate(
            LayoutInflater.from(context),
            container,
            true
        )
        // The progress image's drawable is cast to AnimationDrawable again on every call, so it
        // must be a frame animation.
        loadingBinding?.let { binding ->
            loadingAnimation = binding.progressImage.drawable as AnimationDrawable

            if (showState == ShowState.SHOW) {
                lastShowTime = System.currentTimeMillis()
                pendingHide = false
                showLoading()
            } else {
                pendingHide = true

                // Keep the loader visible for at least the animation time
                if (System.currentTimeMillis() > lastShowTime + LOADING_ANIMATION_TIME)
                    hideLoading()
                else
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Example: shown at t=1000, hide requested at t=1300, so the delay is
                        // 1000+840−1300=540 ms and the check runs at t=1840. If a SHOW came in
                        // between, pendingHide is false and the loader stays visible.
                        if (pendingHide) {
                            hideLoading()
                        }
                    }, (lastShowTime + LOADING_ANIMATION_TIME) - System.currentTimeMillis())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.i("WARNING_ONCREATE_SCREEN --> ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
    }

    protected fun showError(message: String? = "", onClickListener: (() -> Unit)? = null) {
        if (activity is BaseActivity)
            (activity as BaseActivity).showErrorDialog(message, onClickListener)
    }

    protected fun showError(
        throwable: Throwable,
        secondaryButtonData: DialogButtonData? = null,
        closeButtonAction: (() -> Unit)? = null
    ) {
        // Reading activity into a local val lets the smart cast to BaseActivity apply on the next
        // line.
        val activity = activity
        if (activity is BaseActivity)
            activity.handleError(throwable, secondaryButtonData, closeButtonAction)
    }

    protected fun showThrowableError(
        throwable: Throwable,
        dialogButtonData: DialogButtonData? = null,
        action: (() -> Unit)? = null
    ) = showError(throwable, dialogButtonData, action)

    override fun onDestroyView() {
        // After this, a delayed hide finds a null binding and its ?. calls do nothing. The next
        // updateLoadingState inflates a fresh overlay into the new view.
        this.loadingBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default full screen style
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    protected fun showInfoDialog(
        title: CharSequence,
        message: CharSequence,
        onClickListener: () -> Unit
    ) {
        if (activity is BaseActivity)
            (activity as BaseActivity).showCharSequenceInfo(title, message, onClickListener)
    }

    companion object {
        /**
         * Minimum time in milliseconds that the loader stays visible, counted from the last SHOW.
         */
        const val LOADING_ANIMATION_TIME = 840L
    }
}
