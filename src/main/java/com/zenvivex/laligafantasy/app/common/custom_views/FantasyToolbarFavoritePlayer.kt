/*
 * Toolbar view with a debounced left action and a right favourite toggle whose star is replaced by
 * a loading animation while a change is pending. The checked flag is the shared state. A right
 * click reports the current flag to the listener and then flips it. The spinner keeps running
 * until setFavoritePlayerChecked is called, which stops it and draws the filled or empty star.
 * Setters return the view so calls can be chained.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zenvivex.laligafantasy.R
import app.binding.FavoritePlayerToolbarBinding
import app.forms.setDebouncedClickAction

class FantasyToolbarFavoritePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Filled by the inflation run in init, so viewBinding's non-null assertion holds for any call
     * made after construction.
     */
    private var binding: FavoritePlayerToolbarBinding? = null

    private var favoritePlayerChecked: Boolean = false

    init {
        inflateViewBinding(context)
    }

    private fun inflateViewBinding(context: Context) {
        binding = FavoritePlayerToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val viewBinding: FavoritePlayerToolbarBinding
        get() = binding!!

    private fun startLoadingAnimation() {
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.custom_progress) as AnimationDrawable
        viewBinding.favoritePlayerProgressView.setImageDrawable(drawable)
        drawable.start()
    }

    /**
     * Any loading animation left by a right click is stopped first, so the star does not share the
     * view with a running animation.
     */
    private fun updateFavoriteIcon() {
        val emptyStar = ContextCompat.getDrawable(context, R.drawable.ic_star_empty)
        val filledStar = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)
        val imageView = viewBinding.favoritePlayerProgressView

        (imageView.drawable as? AnimationDrawable)?.stop()
        imageView.setImageDrawable(if (favoritePlayerChecked) filledStar else emptyStar)
    }

    fun setOnLeftButtonClickListener(onLeftButtonClickListener: FantasyToolbarFavoritePlayer.() -> Unit): FantasyToolbarFavoritePlayer {
        // The lambda runs with this toolbar as receiver, so it can call other setters such as
        // setRightActionVisible directly.
        viewBinding.leftActionButton.setDebouncedClickAction {
            this.onLeftButtonClickListener()
        }
        return this
    }

    fun setFavoritePlayerChecked(isFavoritePlayerChecked: Boolean): FantasyToolbarFavoritePlayer {
        favoritePlayerChecked = isFavoritePlayerChecked
        updateFavoriteIcon()
        return this
    }

    fun setOnRightButtonClickListener(onRightButtonClickListener: FantasyToolbarFavoritePlayer.(isFavourite: Boolean) -> Unit): FantasyToolbarFavoritePlayer {
        viewBinding.rightActionContainer.setDebouncedClickAction {
            startLoadingAnimation()
            // The listener gets the value from before the toggle. With the flag false it is told
            // false, and only afterwards does the flag become true.
            onRightButtonClickListener(
                favoritePlayerChecked
            )
            favoritePlayerChecked = !favoritePlayerChecked
        }
        return this
    }

    fun setRightActionVisible(isVisible: Boolean): FantasyToolbarFavoritePlayer {
        viewBinding.rightActionContainer.isVisible = isVisible
        return this
    }
}
