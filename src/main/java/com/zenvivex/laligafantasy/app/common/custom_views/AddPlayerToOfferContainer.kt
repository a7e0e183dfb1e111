/*
 * A ConstraintLayout that inflates its own layout and shows one of the PremiumFeatureStates
 * through its visibility, icon and opacity. setPremiumState records the state in currentStatus and
 * applies it. showIfNotHidden uses that record to make the view visible again after something else
 * hid it, while never showing it in the HIDDEN state.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AddPlayerToOfferBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates

class AddPlayerToOfferContainer(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private var _viewBinding: AddPlayerToOfferBinding? = null
    /**
     * Set in init, so it is never null after construction.
     */
    private val viewBinding: AddPlayerToOfferBinding
        get() = _viewBinding!!

    /**
     * Starts as HIDDEN, but nothing is applied until setPremiumState runs. A new instance
     * therefore keeps its layout visibility while reporting HIDDEN.
     */
    var currentStatus = PremiumFeatureStates.HIDDEN
        private set

    init {
        inflateLayout()
    }

    private fun setIcon(imageResource: Int) {
        viewBinding.buttonIcon.setImageResource(imageResource)
    }

    private fun inflateLayout() {
        _viewBinding = AddPlayerToOfferBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun applyPremiumState(premiumState: PremiumFeatureStates) {
        // NO_PREMIUM shows the crown at full opacity, FEATURE_DISABLED shows the plus icon dimmed
        // to 40%, and FEATURE_ENABLED shows the plus icon at full opacity. Any other value leaves
        // the view as it is.
        when (premiumState) {
            PremiumFeatureStates.HIDDEN -> {
                this.visibility = View.GONE
            }
            PremiumFeatureStates.NO_PREMIUM -> {
                this.visibility = View.VISIBLE
                setIcon(R.drawable.ic_premium_crown)
                viewBinding.rootLayout.alpha = 1.0f
            }
            PremiumFeatureStates.FEATURE_DISABLED -> {
                this.visibility = View.VISIBLE
                setIcon(R.drawable.ic_plus)
                viewBinding.rootLayout.alpha = 0.4f
            }
            PremiumFeatureStates.FEATURE_ENABLED -> {
                this.visibility = View.VISIBLE
                setIcon(R.drawable.ic_plus)
                viewBinding.rootLayout.alpha = 1.0f
            }
            else -> {}
        }
    }

    fun showIfNotHidden() {
        if (currentStatus != PremiumFeatureStates.HIDDEN)
            // Only restores visibility; the icon and alpha stay as the last applied state left
            // them.
            visibility = View.VISIBLE
    }

    fun setPremiumState(premiumState: PremiumFeatureStates) {
        currentStatus = premiumState
        applyPremiumState(premiumState)
    }
}
