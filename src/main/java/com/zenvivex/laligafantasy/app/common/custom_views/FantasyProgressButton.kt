/*
 * Swaps a text button for an animated spinner while work is in progress. Construction inflates the
 * layout, takes the spinner image's background as the animation and sets starting tint colours.
 * setButtonContent then fills in the label and records its text colour, so the spinner later takes
 * the same tint. setShowState toggles between label and spinner and disables the button while the
 * spinner runs.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import binding.CustomProgressButtonBinding
import app.forms.setRelativeCompoundDrawablesIntrinsic
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.enums.ShowState

class FantasyProgressButton @JvmOverloads
                              constructor(context: Context, attributeSet: AttributeSet)
    : RelativeLayout(context, attributeSet) {

    private var binding: CustomProgressButtonBinding? = null
    private val spinner: AnimationDrawable

    private var activeTintColor: Int? = null
    private val defaultTintColor: Int?

    init {
        binding = CustomProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Cast at construction: the layout's spinner background must be an AnimationDrawable, or
        // building the view throws.
        spinner = viewBinding.spinnerImage.background as AnimationDrawable
        activeTintColor = ContextCompat.getColor(context, R.color.neutrals_1000)
        defaultTintColor = ContextCompat.getColor(context, R.color.neutrals_000)

    }

    private val viewBinding get() = this.binding!!

    fun setButtonContent(text: String?, image: Drawable?, textColor: Int) {
        viewBinding.tvFantasyProgressButton.apply {
            setRelativeCompoundDrawablesIntrinsic(image)
            this.text = text
            setTextColor(textColor)
        }
        activeTintColor = textColor
    }

    fun setShowState(showState: ShowState){
        if(showState == ShowState.SHOW){
            isEnabled = false
            // The spinner takes the last text colour passed to setButtonContent, or the colour set
            // in init if none was passed.
            if( activeTintColor != null ){
                spinner.setTint(activeTintColor!!)
            }else if(defaultTintColor != null){
                spinner.setTint(defaultTintColor!!)
            }
            viewBinding.tvFantasyProgressButton.visibility = GONE
            viewBinding.spinnerImage.visibility = VISIBLE
            spinner.start()
        }else{
            isEnabled = true
            spinner.stop()
            viewBinding.spinnerImage.visibility = GONE
            viewBinding.tvFantasyProgressButton.visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        // The spinner field still holds the drawable, but viewBinding throws after this, so
        // setShowState must not be called once the view is detached.
        binding = null
        super.onDetachedFromWindow()
    }
}
