/*
 * Shows and hides an indeterminate loader overlay inside a fragment, keeping it on screen for a
 * minimum time once shown. updateState inflates the loader into the given container on first use,
 * records when SHOW happened, and on HIDE either hides at once or posts a delayed hide. The
 * hideRequested flag lets a later SHOW cancel a pending delayed hide, because hideIfRequested
 * checks it when the delay ends.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.binding.CustomProgressbarIndeterminateBinding
import app.dialogs.KeyboardHelper

@SuppressLint("Registered")
open class LoadingFragment : BaseFragment() {

    companion object {
        // Minimum time the loader stays visible before it is hidden.
        private const val MIN_LOADER_VISIBLE_MILLIS = 840L
    }

    /**
     * Cleared in onDestroyView so the next updateState inflates a fresh loader.
     */
    private var binding: CustomProgressbarIndeterminateBinding? = null
    private var animationDrawable: AnimationDrawable? = null
    private var shownAtMillis: Long = 0L
    private var hideRequested: Boolean = false

    fun updateState(showState: ShowState, container: ViewGroup?) {
        // Only the first call's container is used; later containers are ignored while a binding
        // exists.
        val localBinding = binding
            ?: CustomProgressbarIndeterminateBinding.inflate(LayoutInflater.from(context), container, true)
                .also {
                    binding = it
                }

        // Throws ClassCastException unless the progress image holds an AnimationDrawable.
        animationDrawable = localBinding.progressImage.drawable as AnimationDrawable
        if (showState == ShowState.SHOW) {
            shownAtMillis = System.currentTimeMillis()
            hideRequested = false
            showLoader()
        } else {
            hideRequested = true
            // Example: shown at 1000 ms and hidden at 1300 ms gives a delay of 1000 + 840 − 1300 =
            // 540 ms, so the loader disappears at 1840 ms.
            if (System.currentTimeMillis() > shownAtMillis + MIN_LOADER_VISIBLE_MILLIS) {
                hideLoader()
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    { hideIfRequested(this) },
                    shownAtMillis + MIN_LOADER_VISIBLE_MILLIS - System.currentTimeMillis()
                )
            }
        }
    }

    private fun hideIfRequested(self: LoadingFragment) {
        if (self.hideRequested) {
            hideLoader()
        }
    }

    private fun hideLoader() {
        binding?.progressContainer?.also { loaderBinding ->
            if (loaderBinding.isVisible) {
                loaderBinding.isGone = true
                animationDrawable?.stop()
            }
        }
    }

    private fun showLoader() {
        // Only a transition from not visible starts the animation, so repeated SHOW calls do not
        // restart it.
        if (binding?.progressContainer?.isVisible != true) {
            binding?.progressContainer?.isVisible = true
            animationDrawable?.start()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownAtMillis = System.currentTimeMillis()
        KeyboardHelper.hideKeyboard(binding?.progressContainer)
    }
}
