/*
 * A text view that shows a loading spinner until its text arrives. It starts in the loading state,
 * with empty text and the loader's background animation running; setText hides the spinner and
 * shows the text, and startLoading can switch back. Styled attributes set the text color, size,
 * max lines and ellipsize mode.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import core.app.base.Styleables
import core.app.base.databinding.FantasyProgressTextBinding

class FantasyProgressText(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private var animation: AnimationDrawable? = null
    private var viewBinding: FantasyProgressTextBinding? = null

    private val binding: FantasyProgressTextBinding
        get() = viewBinding!!

    init {
        // The binding must exist before startLoading, which reads it.
        viewBinding = FantasyProgressTextBinding.inflate(LayoutInflater.from(context), this, true)
        startLoading()
        context.theme.obtainStyledAttributes(attrs, Styleables.FantasyProgressText, 0, 0).apply {
            try {
                // Attribute indices are 2 for color, 3 for size, 1 for max lines and 0 for
                // ellipsize; an unset lines attribute gives maxLines 0.
                val color = getColor(2, 0)
                val textSize = getFloat(3, 16F)
                val lines = getInt(1, 0)
                // The value indexes TruncateAt's declaration order, so the default 2 gives END,
                // and an out-of-range value throws.
                val ellipsize = TextUtils.TruncateAt.values()[getInt(0, 2)]
                binding.tvFantasyProgressText.apply {
                    setTextColor(color)
                    // The float overload takes the size in sp.
                    setTextSize(textSize)
                    maxLines = lines
                    this.ellipsize = ellipsize
                }
            } finally {
                recycle()
            }
        }
    }

    fun startLoading() {
        binding.tvFantasyProgressText.text = ""
        binding.ivFantasyProgressTextLoader.apply {
            visibility = View.VISIBLE
            // The loader ImageView's background must be an AnimationDrawable, or this cast throws.
            this@FantasyProgressText.animation = background as AnimationDrawable
        }
        animation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation = null
        viewBinding = null

    }

    fun setText(text: String?) {
        binding.tvFantasyProgressText.text = text
        // INVISIBLE keeps the loader's space, so the layout does not shift when the text appears.
        binding.ivFantasyProgressTextLoader.visibility = View.INVISIBLE
        animation?.stop()
    }
}
