/*
 * A compound button that shows either a looping progress animation or one of two icon-and-label
 * pairs picked by a favorite flag. The init block inflates the layout and reads two icons and two
 * strings from styled attributes. Callers set the flag with setIsFavorite, may show the spinner
 * with startAnimation, and then call updateDisplay, which stops the spinner and paints the icon
 * and text for the current flag. Setting the flag alone redraws nothing.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvivex.laligafantasy.R
import core.app.base.Styleables
import core.app.base.ViewIds

class FantasyFavoriteProgressButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var favorite: Boolean = false
    private lateinit var progressAnimation: AnimationDrawable

    private var defaultIcon: Drawable? = null
    private var favoriteIcon: Drawable? = null
    private var defaultText: String? = null
    private var favoriteText: String? = null

    init {
        LinearLayout.inflate(context, R.layout.fantasy_favorite_progress_button, this)
        context.theme.obtainStyledAttributes(attrs, Styleables.FantasyFavoriteProgressButton, 0, 0).apply {
            try {
                // Loaded through the resource helper, not through this TypedArray
                progressAnimation =
                    app.forms.getDrawable(R.drawable.custom_progress) as AnimationDrawable
                // The indices are positions in the styleable array: 0 and 1 hold the default icon
                // and text, 2 and 3 the favorite ones, and an unset attribute leaves null.
                defaultIcon = getDrawable(0)
                favoriteIcon = getDrawable(2)
                defaultText = getString(1)
                favoriteText = getString(3)
            } finally {
                // This sits in finally so the TypedArray is released even when the
                // AnimationDrawable cast above throws.
                recycle()
            }
        }
    }

    fun updateDisplay() {
        when {
            progressAnimation.isRunning -> progressAnimation.stop()
        }
        // Assigning the icon as background replaces the animation drawable that startAnimation put
        // there; the !! throws if the layout lacks this view.
        findViewById<ImageView>(ViewIds.ivFavoriteProgressButtonIcon)!!.background = icon
        findViewById<TextView>(ViewIds.tvFavoriteProgressButtonText)!!.apply {
            // The qualified receiver reads the class's private text getter rather than the
            // TextView's own text property.
            text = this@FantasyFavoriteProgressButton.text
        }
    }

    val isFavorite: Boolean
        get() = favorite

    fun startAnimation() {
        // Unlike updateDisplay, a missing icon view is skipped silently here, and the animation
        // still starts.
        findViewById<ImageView>(ViewIds.ivFavoriteProgressButtonIcon)?.apply {
            background = progressAnimation
        }

        when {
            !progressAnimation.isRunning -> {
                progressAnimation.start()
            }
        }
    }

    /**
     * The view is not refreshed here; call updateDisplay afterwards.
     */
    fun setIsFavorite(isFavorite: Boolean) {
        favorite = isFavorite
    }

    private val icon: Drawable?
        get() = if (favorite) favoriteIcon else defaultIcon

    private val text: String?
        get() = if (favorite) favoriteText else defaultText
}
