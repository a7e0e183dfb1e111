/*
 * Builds a button from an inflated binding: rootLayout carries the background, and the
 * fantasyButton text view carries the text, colour, padding and icons. Construction inflates the
 * binding, reads the XML attributes for text, type, text transform and start/end drawables, then
 * calls refreshView. Every later change of type or textTransform runs refreshView again. It first
 * resets the enabled state, the white text and the XML drawables, then lets the FantasyButtonType
 * override background, colour, size and enabled state, and last rewrites the shown text in the
 * chosen case. Colours, drawables and the wrap-content layout params are resolved once per
 * instance and reused.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.binding.FantasyButtonBinding
import app.forms.capitalizeFirst
import app.forms.setRelativeCompoundDrawablesIntrinsic
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

class FantasyButton(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    /**
     * Null until inflateBinding runs. The non-null getter throws before then, so no property
     * setter that touches the view may run ahead of inflation.
     */
    private var _viewBinding: FantasyButtonBinding? = null
    private val viewBinding: FantasyButtonBinding get() = _viewBinding!!

    /**
     * Colours and drawables are resolved once at construction and reused on every refresh instead
     * of being looked up per type change.
     */
    private val textColor = ContextCompat.getColor(context, R.color.fantasy_white)
    private val outlineTextColor = ContextCompat.getColor(context, R.color.gray_200)
    private val darkTextColor = ContextCompat.getColor(context, R.color.gray_800)
    private val smallDisabledColor =
        ContextCompat.getColor(context, R.color.fantasy_player_small_button_disabled)
    private val greenBackground = ContextCompat.getDrawable(context, R.drawable.shape_button_green)
    private val redBackground = ContextCompat.getDrawable(context, R.drawable.shape_button_red)
    private val grayBackground = ContextCompat.getDrawable(context, R.drawable.shape_button_gray)
    private val outlinedBigBackground =
        ContextCompat.getDrawable(context, R.drawable.shape_button_gray_stroke_big_corners)
    private val outlinedBackground =
        ContextCompat.getDrawable(context, R.drawable.shape_button_gray_stroke)
    private val arrowIcon = ContextCompat.getDrawable(context, R.drawable.ic_btn_littlearrow_white_24)

    /**
     * A single instance is assigned as rootLayout's layout params by every small variant.
     */
    private val wrapLayoutParams = RelativeLayout.LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )
    
    /**
     * Set only from the XML attributes. applyTextColorAndIcons reapplies them on each refresh,
     * before the type can change icons.
     */
    private var startDrawable: Drawable? = null
    private var endDrawable: Drawable? = null

    /**
     * The view is updated before the backing field. Because refreshView is not called here, the
     * case conversion in applyTextTransform runs again only when textTransform or type is next
     * assigned.
     */
    var text: String? = null
        set(value) {
            viewBinding.fantasyButton.text = value
            field = value
        }

    /**
     * Each assignment triggers a full refreshView, not just a text update.
     */
    var textTransform: FantasyButtonTextTransform = FantasyButtonTextTransform.UPPERCASE
        set(value) {
            field = value
            refreshView()
        }

    /**
     * Each assignment reruns all three refresh steps. This lets a type that disables the button be
     * replaced by one that re-enables it, through the reset in applyTextColorAndIcons.
     */
    var type: FantasyButtonType = FantasyButtonType.BASIC
        set(value) {
            field = value
            refreshView()
        }

    /**
     * Inflation must come first, because attribute parsing assigns text, type and textTransform,
     * whose setters write into the binding.
     */
    init {
        inflateBinding(context)
        setUpButtonViewByViewAttributes(attributeSet)
    }

    private fun inflateBinding(context: Context) {
        _viewBinding = FantasyButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Values are raw pixels passed to setPadding, and vertical padding is forced to 0. For
     * example, the default call gives 32 px left and right on the inner text view, not on the
     * root.
     */
    fun setHorizontalPadding(paddingLeft: Int = 32, paddingRight: Int = 32) {
        viewBinding.fantasyButton.setPadding(
            paddingLeft,
            0,
            paddingRight,
            0
        )
    }

    /**
     * The order matters. The first step restores defaults, the second overrides colour, enabled
     * state and icons per type, and the third must run last because it rewrites the text the view
     * displays.
     */
    private fun refreshView() {
        applyTextColorAndIcons(this)
        applyButtonType(this)
        applyTextTransform(this)
    }

    /**
     * Resets the shared defaults on every refresh: enabled, white text, and the XML start/end
     * drawables. Types that set no colour of their own therefore show white text.
     */
    private fun applyTextColorAndIcons(button: FantasyButton) {
        button.apply {
            viewBinding.rootLayout.let {
                setEnabled(true)
                viewBinding.fantasyButton.setTextColor(textColor)
                viewBinding.fantasyButton.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
                // Padding is set to 32 px only when an XML drawable exists. Nothing here resets
                // it, and SMALL_WITH_ARROW sets 8 afterwards.
                if (startDrawable != null || endDrawable != null) {
                    viewBinding.fantasyButton.compoundDrawablePadding = 32
                }
            }
        }
    }

    private fun applyTextTransform(button: FantasyButton) {
        button.apply {
            viewBinding.fantasyButton.apply {
                // Clears any earlier transformation method before isAllCaps is set for the chosen
                // mode.
                transformationMethod = null
                when (textTransform) {
                    FantasyButtonTextTransform.CAPITALIZE -> {
                        isAllCaps = false
                        // Inside this apply, text is the TextView's text, while button.text is the
                        // stored raw value. The raw value is never overwritten, so each refresh
                        // transforms from the original.
                        text = button.text?.capitalizeFirst()
                    }
                    FantasyButtonTextTransform.UPPERCASE -> {
                        isAllCaps = true
                        // For example, a stored "hello world" is shown as "HELLO WORLD". isAllCaps
                        // also uppercases on display.
                        text = button.text?.uppercase()
                    }
                    FantasyButtonTextTransform.LOWERCASE -> {
                        isAllCaps = false
                        text = button.text?.lowercase()
                    }
                }
            }
        }
    }

    /**
     * Picks the background, text colour, layout and enabled state per type. No branch restores
     * layout params, text size, or a background set on the inner view, so a small variant's
     * changes persist if the type later changes.
     */
    private fun applyButtonType(button: FantasyButton) {
        button.apply {
            viewBinding.rootLayout.let { rootLayoutView ->
                when (type) {
                    FantasyButtonType.BASIC -> {
                        rootLayoutView.background = grayBackground
                    }
                    FantasyButtonType.BASIC_SMALL -> {
                        rootLayoutView.apply {
                            background = grayBackground
                            // setHorizontalPadding resolves to FantasyButton's method, so the
                            // padding goes on fantasyButton, not on rootLayout.
                            layoutParams = wrapLayoutParams
                            setHorizontalPadding()
                            requestLayout()
                        }
                    }
                    // Only the text colour changes. The view stays enabled because
                    // applyTextColorAndIcons ran setEnabled(true) first.
                    FantasyButtonType.DISABLED -> {
                        rootLayoutView.background = grayBackground
                        viewBinding.fantasyButton.setTextColor(smallDisabledColor)
                    }
                    FantasyButtonType.FULL_DISABLED -> {
                        rootLayoutView.background = grayBackground
                        viewBinding.fantasyButton.setTextColor(darkTextColor)
                        // Disables this FantasyButton view itself, after the reset step enabled
                        // it.
                        setEnabled(false)
                    }
                    FantasyButtonType.FULL_ENABLED -> {
                        rootLayoutView.background = greenBackground
                    }
                    FantasyButtonType.OUTLINED_ENABLE_BIG_CORNERS -> {
                        rootLayoutView.background = outlinedBigBackground
                        viewBinding.fantasyButton.setTextColor(outlineTextColor)
                    }
                    FantasyButtonType.OUTLINED_ENABLED -> {
                        rootLayoutView.background = outlinedBackground
                        viewBinding.fantasyButton.setTextColor(outlineTextColor)
                    }
                    FantasyButtonType.OUTLINED_DISABLED -> {
                        rootLayoutView.background = outlinedBigBackground
                    }
                    FantasyButtonType.CONTINUE -> {
                        rootLayoutView.background = redBackground
                    }
                    FantasyButtonType.SMALL -> {
                        applySmallLayout(this)
                        // In this and the other SMALL variants except SMALL_WITH_ARROW, the
                        // background goes on the inner text view instead of rootLayout.
                        viewBinding.fantasyButton.background = redBackground
                        rootLayoutView.requestLayout()
                    }
                    FantasyButtonType.SMALL_WITH_ARROW -> {
                        applySmallLayout(this)
                        rootLayoutView.background = redBackground
                        viewBinding.fantasyButton.apply {
                            // Uses tighter 8 px icon padding, replacing the 32 px that XML
                            // drawables may have set.
                            compoundDrawablePadding = 8
                            setRelativeCompoundDrawablesIntrinsic(
                                end = arrowIcon
                            )
                        }

                        rootLayoutView.requestLayout()
                    }
                    FantasyButtonType.SMALL_OUTLINED -> {
                        applySmallLayout(button)
                        viewBinding.fantasyButton.background = outlinedBigBackground
                        viewBinding.fantasyButton.setTextColor(outlineTextColor)
                        rootLayoutView.requestLayout()
                    }
                    FantasyButtonType.SMALL_FULL_DISABLED -> {
                        applySmallLayout(button)
                        setEnabled(false)
                        viewBinding.fantasyButton.background = grayBackground
                        viewBinding.fantasyButton.setTextColor(smallDisabledColor)
                        rootLayoutView.requestLayout()
                    }
                    FantasyButtonType.SMALL_DISABLED -> {
                        applySmallLayout(button)
                        viewBinding.fantasyButton.background = grayBackground
                        viewBinding.fantasyButton.setTextColor(smallDisabledColor)
                        rootLayoutView.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Shared by every SMALL_* variant: wrap-content root, 12sp text and default 32 px horizontal
     * padding. Callers request layout afterwards.
     */
    private fun applySmallLayout(button: FantasyButton) =
        button.apply {
            viewBinding.rootLayout.let {
                it.layoutParams = wrapLayoutParams
                viewBinding.fantasyButton.textSize = 12F
                setHorizontalPadding()
            }
        }

    private fun setUpButtonViewByViewAttributes(attributeSet: AttributeSet?) {
        attributeSet.let {
            val a: TypedArray =
                context.theme.obtainStyledAttributes(it, ResourceIds.fantasyButtonAttrs, 0, 0)
            try {
                text = a.getString(2)

                // The stored int is used as an enum ordinal: 0 or absent gives BASIC. A value past
                // the last constant throws an out-of-bounds exception.
                type = FantasyButtonType.values()[a.getInt(4, 0)]

                // Works the same way as type: 0 or absent gives UPPERCASE.
                textTransform = FantasyButtonTextTransform.values()[a.getInt(
                    3, 0
                )]

                startDrawable = a.getDrawable(0)
                endDrawable = a.getDrawable(1)

                // The type and transform setters have already refreshed twice before the drawables
                // were read. This final refresh is the first to apply them.
                refreshView()
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Declaration order is the mapping from the XML integer, so reordering or inserting constants
     * changes which type existing layouts get.
     */
    enum class FantasyButtonType { BASIC,BASIC_SMALL, FULL_ENABLED,DISABLED, FULL_DISABLED,  OUTLINED_ENABLE_BIG_CORNERS, OUTLINED_ENABLED,OUTLINED_DISABLED, CONTINUE, SMALL, SMALL_OUTLINED, SMALL_WITH_ARROW, SMALL_DISABLED, SMALL_FULL_DISABLED }

    /**
     * Ordinals are read from XML as well: 0 is UPPERCASE, 1 LOWERCASE, 2 CAPITALIZE.
     */
    enum class FantasyButtonTextTransform {
        UPPERCASE, LOWERCASE, CAPITALIZE
    }
}
