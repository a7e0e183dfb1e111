/*
 * Shows or hides an indeterminate animated progress image, driven only by setShowState. Both
 * helpers check the root's current visibility first. Repeated calls with the same state are
 * therefore ignored, and the animation starts or stops only on an actual change.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.CustomProgressbarIndeterminateBinding
import com.zenvivex.laligafantasy.business.model.enums.ShowState

class FantasyProgressView @JvmOverloads
constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var binding: CustomProgressbarIndeterminateBinding? = null

    private val viewBinding get() = this.binding!!

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        this.binding = CustomProgressbarIndeterminateBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    private fun hideSpinner(view: FantasyProgressView) {
        // The progress image's drawable must be an AnimationDrawable; otherwise this cast throws
        // on every call.
        val spinner = view.viewBinding.progressImage.drawable as AnimationDrawable
        if (view.viewBinding.root.isVisible) {
            view.viewBinding.root.isGone = true
            spinner.stop()
        }
    }

    private fun showSpinner(view: FantasyProgressView) {
        val spinner = view.viewBinding.progressImage.drawable as AnimationDrawable
        // The animation starts only on a switch from hidden to visible. If the layout root is
        // already visible when SHOW first arrives, the animation is not started here.
        if (!view.viewBinding.root.isVisible) {
            view.viewBinding.root.isVisible = true
            spinner.start()
        }
    }

    fun setShowState(showState: ShowState) {
        if(showState == ShowState.SHOW){
            showSpinner(this)
        }else{
            hideSpinner(this)
        }
    }
}
