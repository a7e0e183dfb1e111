/*
 * A bottom-sheet dialog fragment base that gets Dagger injection on attach and can show or hide an
 * indeterminate progress overlay. setLoadingState inflates the progress layout into the given
 * container once, then either shows it and records the time, or hides it no sooner than a minimum
 * span after that time. When it is too early to hide, the hide is posted to the main looper. The
 * hidePending flag is shared by the immediate call and the delayed callback, so a SHOW that
 * arrives during the wait keeps the progress visible. showError forwards to the host activity only
 * when it is a BaseActivity.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CustomProgressbarIndeterminateBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    companion object {
        /**
         * Least time, in milliseconds, that the progress stays up after a SHOW before a HIDE takes
         * effect.
         */
        private const val MIN_PROGRESS_SHOWN_MILLIS = 840L
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Inflated with attachToRoot true on the first setLoadingState call and reused after that, so
     * only the first container passed is ever used.
     */
    private var binding: CustomProgressbarIndeterminateBinding? = null

    private var loadingAnimation: AnimationDrawable? = null
    private var shownAtMillis: Long = 0L
    /**
     * Set by HIDE and cleared by SHOW; the delayed hide checks it before acting.
     */
    private var hidePending: Boolean = false

    protected fun showError(throwable: Throwable) {
        (activity as? BaseActivity)?.showThrowableError(throwable)
    }

    fun setLoadingState(showState: ShowState, container: ViewGroup?) {
        val initializedBinding = binding
            ?: CustomProgressbarIndeterminateBinding.inflate(
                LayoutInflater.from(context), container, true
            ).also {
                binding = it
            }

        // Requires the progress image's drawable to be an AnimationDrawable, since the cast fails
        // otherwise.
        loadingAnimation = (initializedBinding.progressImage.drawable as AnimationDrawable)

        if (showState == ShowState.SHOW) {
            shownAtMillis = System.currentTimeMillis()
            hidePending = false
            showProgressView(initializedBinding.progressContainer)
        } else {
            hidePending = true
            // Keep the progress visible for a minimum time before hiding it
            val desiredHideTime = shownAtMillis + MIN_PROGRESS_SHOWN_MILLIS
            val currentTimeMillis = System.currentTimeMillis()
            // Example: shown at t=1000 and hidden at t=1500 gives desiredHideTime 1840, so the
            // hide is posted 340 ms later; a HIDE at t=2000 hides at once. With no earlier SHOW,
            // shownAtMillis is 0 and the hide is immediate.
            if (currentTimeMillis > desiredHideTime) {
                hideProgressView(initializedBinding.progressContainer)
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (hidePending)
                            hideProgressView(initializedBinding.progressContainer)
                    },
                    shownAtMillis + MIN_PROGRESS_SHOWN_MILLIS - System.currentTimeMillis()
                )
            }
        }
    }

    private fun showProgressView(progressView: View?) {
        // The visibility check stops repeated SHOW calls from restarting the animation.
        if (progressView?.visibility != View.VISIBLE) {
            progressView?.visibility = View.VISIBLE
            loadingAnimation?.start()
        }
    }

    private fun hideProgressView(progressView: View?) {
        // Hiding an already hidden view does nothing, so the immediate path and the delayed
        // callback can both run without stopping the animation twice.
        if (progressView?.visibility == View.VISIBLE) {
            progressView.visibility = View.GONE
            loadingAnimation?.stop()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set before the rest of the
        // lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lets fragments nested in this one be injected through this fragment's injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
