/*
 * Wraps an inflated button plus an overlay view, configured by type (background), size (layout
 * params and text appearance) and status (overlay visibility). The attribute constructor reads XML
 * values by index and feeds them through the same chainable setters that code can call, each
 * returning this. Integer codes are mapped to enums by fromId functions that fall back to a
 * default for unknown values.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.FantasyButtonV2Binding
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

/**
 * Custom button with configurable type, size and status
 */
class FantasyButtonV2 : FrameLayout {
    private var _viewBinding: FantasyButtonV2Binding? = null
    private val viewBinding: FantasyButtonV2Binding
        get() = _viewBinding!!

    /**
     * Assigned only by setButtonType. After the context-only constructor, reading it before a
     * setButtonType call throws UninitializedPropertyAccessException.
     */
    lateinit var buttonType: FantasyButtonV2Type
        private set

    /**
     * Only inflates the layout, so type, size, status and label stay as the layout defines them
     * until the setters are called.
     */
    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateBinding(context)
        setUpFromAttributes(context, attributeSet)
    }

    private fun inflateBinding(context: Context) {
        _viewBinding = FantasyButtonV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setUpFromAttributes(context: Context, attributeSet: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attributeSet, ResourceIds.fantasyButtonV2Attrs, 0, 0)
        // Missing attributes come back as -1 and fall to each fromId default: PRIMARY, BIG, and
        // DISABLED. The overlay is therefore visible unless status is explicitly 0.
        setButtonType(FantasyButtonV2Type.fromId(array.getInt(1, -1)))
        // Size runs after type, so the text appearance set by size replaces the one OUTLINE_DIALOG
        // applies.
        setButtonSize(FantasyButtonV2Size.fromId(array.getInt(2, -1)))
        setStatus(FantasyButtonV2Status.fromId(array.getInt(0, -1)))
        setLabel(array.getString(4))
        // A missing reference returns -1, which setEndDrawable treats as "leave unchanged".
        setEndDrawable(array.getResourceId(3, -1))
        array.recycle()
    }

    private fun setUpBigButton(v: FantasyButtonV2) {
        // The height dimension is converted from a float pixel value with toInt, which truncates
        // any fraction.
        v.viewBinding.root.layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                v.resources.getDimension(R.dimen.button_big_height).toInt()
            )
        v.viewBinding.button.setTextAppearance(context, R.style.Label_L_text_dark_white)
    }

    private fun setUpMediumButton(v: FantasyButtonV2) {
        // Fills the parent in both directions, so its height depends on the container.
        v.viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        v.viewBinding.button.setTextAppearance(context, R.style.Label_M_text_dark_white)
    }

    private fun setUpSmallButton(v: FantasyButtonV2) {
        // Wrap-content width with a fixed height, unlike BIG and MEDIUM, which take the parent's
        // width.
        v.viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            v.resources.getDimension(R.dimen.button_small_height).toInt()
        )
        v.viewBinding.button.setTextAppearance(context, R.style.Label_S_text_dark_white)
    }

    private fun setUpDefaultButton(v: FantasyButtonV2) {
        v.viewBinding.button.background = ContextCompat.getDrawable(context, R.drawable.shape_button_default)
    }

    private fun setUpOutlineButton(v: FantasyButtonV2) {
        v.viewBinding.button.background = ContextCompat.getDrawable(context, R.drawable.shape_button_outline)
    }

    /**
     * Also sets a text appearance. A later setButtonSize call will replace it.
     */
    private fun setUpOutlineDialogButton(v: FantasyButtonV2) {
        v.viewBinding.button.apply {
            background = ContextCompat.getDrawable(context, R.drawable.shape_button_outline_neutrals_400)
            setTextAppearance(context, R.style.Label_L_text_light_200)
        }
    }

    private fun setUpPrimaryButton(v: FantasyButtonV2) {
        v.viewBinding.button.background = ContextCompat.getDrawable(context, R.drawable.shape_button_primary)
    }

    private fun setUpSecondaryButton(v: FantasyButtonV2) {
        v.viewBinding.button.background = ContextCompat.getDrawable(context, R.drawable.shape_button_secondary)
    }

    fun isOverlayHidden(): Boolean {
        // True exactly when the last setStatus call (or XML status) was ENABLED.
        return viewBinding.overlay.getVisibility() == GONE
    }

    fun setLabel(label: CharSequence?): FantasyButtonV2 {
        // Null becomes an empty label rather than leaving the previous text.
        viewBinding.button.text = label ?: ""
        return this
    }

    fun setButtonSize(buttonSize: FantasyButtonV2Size): FantasyButtonV2 {
        when (buttonSize) {
            FantasyButtonV2Size.BIG -> setUpBigButton(this)
            FantasyButtonV2Size.MEDIUM -> setUpMediumButton(this)
            FantasyButtonV2Size.SMALL -> setUpSmallButton(this)
        }
        return this
    }

    fun setStatus(buttonStatus: FantasyButtonV2Status): FantasyButtonV2 {
        // Status only toggles the overlay: ENABLED hides it, and every other value shows it.
        viewBinding.overlay.visibility =
            if (buttonStatus == FantasyButtonV2Status.ENABLED) GONE else VISIBLE
        return this
    }

    fun setButtonType(buttonType: FantasyButtonV2Type): FantasyButtonV2 {
        this.buttonType = buttonType
        when (buttonType) {
            FantasyButtonV2Type.PRIMARY -> setUpPrimaryButton(this)
            FantasyButtonV2Type.SECONDARY -> setUpSecondaryButton(this)
            FantasyButtonV2Type.DEFAULT -> setUpDefaultButton(this)
            FantasyButtonV2Type.OUTLINE -> setUpOutlineButton(this)
            FantasyButtonV2Type.OUTLINE_DIALOG -> setUpOutlineDialogButton(this)
        }
        return this
    }

    /**
     * Sets only the end slot and clears the other three. Null or -1 changes nothing, so an
     * existing icon stays.
     */
    fun setEndDrawable(drawableResource: Int?): FantasyButtonV2 {
        if (drawableResource != null && drawableResource != -1) {
            val drawable = ContextCompat.getDrawable(context, drawableResource)
            viewBinding.button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        return this
    }

    /**
     * Unlike setEndDrawable, null or -1 clears every compound drawable. Setting either side also
     * clears the other, so both icons cannot be combined through these setters.
     */
    fun setStartDrawable(drawableResource: Int?): FantasyButtonV2 {
        if (drawableResource != null && drawableResource != -1) {
            val drawable = ContextCompat.getDrawable(context, drawableResource)
            viewBinding.button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            viewBinding.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        return this
    }

    enum class FantasyButtonV2Type(private val id: Int) {
        PRIMARY(0), SECONDARY(1), DEFAULT(2), OUTLINE(3),OUTLINE_DIALOG(4);

        companion object {
            /**
             * Unknown codes, including the -1 used for a missing attribute, map to PRIMARY.
             */
            fun fromId(id: Int) = when (id) {
                0 -> PRIMARY
                1 -> SECONDARY
                2 -> DEFAULT
                3 -> OUTLINE
                4 -> OUTLINE_DIALOG
                else -> PRIMARY
            }
        }
    }

    enum class FantasyButtonV2Status(private val id: Int) {
        ENABLED(0), DISABLED(1);

        companion object {
            /**
             * Only 0 means ENABLED. Any other value, such as -1 from a missing attribute, is
             * DISABLED.
             */
            fun fromId(id: Int) = when (id) {
                0 -> ENABLED
                else -> DISABLED
            }
        }
    }

    enum class FantasyButtonV2Size(private val id: Int) {
        BIG(0), SMALL(1), MEDIUM(2);

        companion object {
            /**
             * Unknown codes, including -1, map to BIG.
             */
            fun fromId(id: Int) = when (id) {
                0 -> BIG
                1 -> SMALL
                2 -> MEDIUM
                else -> BIG
            }
        }
    }
}
