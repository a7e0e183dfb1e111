/*
 * Gives activities the same minimum-duration loader overlay as LoadingFragment, driven by
 * updateState with SHOW or HIDE. The first call inflates the loader into the given container and
 * keeps the binding. HIDE within the minimum time posts a main-thread delay, and a SHOW that
 * arrives before it ends clears hideRequested, so the delayed hide does nothing. onPostCreate
 * refreshes the drawable and the show time if a loader already exists.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenvivex.laligafantasy.business.model.enums.ShowState
import app.binding.CustomProgressbarIndeterminateBinding

@SuppressLint("Registered")
abstract class LoadingStateActivity : BaseActivity() {

    companion object {
        // Minimum time the loader stays visible before it is hidden.
        private const val MIN_LOADER_VISIBLE_MILLIS = 840L
    }

    private var binding: CustomProgressbarIndeterminateBinding? = null
    private var animationDrawable: AnimationDrawable? = null
    private var shownAtMillis: Long = 0L
    private var hideRequested: Boolean = false

    private fun hideLoader() {
        binding?.progressContainer?.also { loaderBinding ->
            if (loaderBinding.isVisible) {
                loaderBinding.isGone = true
                animationDrawable?.stop()
            }
        }
    }

    private fun showLoader() {
        if (binding?.progressContainer?.isVisible != true) {
            binding?.progressContainer?.isVisible = true
            animationDrawable?.start()
        }
    }

    /**
     * Runs from the posted delay, after the activity may have changed state; it only checks
     * hideRequested.
     */
    private fun hideIfRequested(self: LoadingStateActivity) {
        if (self.hideRequested) {
            hideLoader()
        }
    }

    fun updateState(showState: ShowState, container: ViewGroup?) {
        // Inflation attaches the loader to container, so a null container leaves it unattached to
        // any view.
        val localBinding = binding
            ?: CustomProgressbarIndeterminateBinding.inflate(LayoutInflater.from(this), container, true)
                .also {
                    binding = it
                }

        animationDrawable = localBinding.progressImage.drawable as AnimationDrawable
        if (showState == ShowState.SHOW) {
            shownAtMillis = System.currentTimeMillis()
            hideRequested = false
            showLoader()
        } else {
            hideRequested = true
            // Example: shown at 5000 ms, a HIDE at 6000 ms passes 5840, so it hides immediately.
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


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Returns early unless updateState already ran during onCreate, since only that creates
        // the binding.
        val binding = binding ?: return
        val drawable = binding.progressImage.drawable ?: return
        animationDrawable = drawable as AnimationDrawable
        // Restarts the minimum-visibility window from this point.
        shownAtMillis = System.currentTimeMillis()
    }

}
