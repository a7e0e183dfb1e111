/*
 * Builds a labelled dropdown from an inflated layout that holds a label, a spinner and a chevron
 * icon, with the label read from an XML attribute. A finger lift on the spinner switches to the
 * focused style and sets a flag. When the window gets focus back after the popup closes, the flag
 * is cleared and the idle style returns. setItems wraps the list in an ArrayAdapter and also keeps
 * it, so setOnItemSelectedListener can hand back the typed item for the selected position.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.zenvivex.laligafantasy.R
import app.binding.CustomFormDropdownBinding
import app.resources.ResourceIds

class FantasyFormDropdown<T>(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    /**
     * Set in init before any other access; getViewBinding asserts it is non-null.
     */
    private var binding: CustomFormDropdownBinding? = null
    /**
     * Same list object the adapter was built from, so a spinner position indexes it directly.
     */
    private var items: List<T> = listOf()
    /**
     * True from the tap that opens the popup until the window next regains focus.
     */
    private var expandOnFocus: Boolean = false

    companion object {
        /**
         * MATCH_PARENT makes the popup as wide as the spinner instead of sizing it to its rows.
         */
        private fun <T> applyDropDownWidth(dropdown: FantasyFormDropdown<T>) {
            dropdown.getViewBinding().dropdownSpinner.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The binding must be inflated first, because readAttributes writes into its views.
     */
    init {
        initBinding(context)
        readAttributes(context, attributeSet)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.formDropdownAttrs,
            0,
            0
        )
        // Index 0 of the styled array is the label. It is null when the attribute is absent, and
        // setLabel then shows empty text.
        val dropdownLabel = attrs.getString(0)
        setLabel(dropdownLabel)
        setUpTouchListener()
        attrs.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouchListener(): FantasyFormDropdown<T> {
        // Returning false leaves the touch to the spinner so it still opens its popup. This
        // listener only watches for ACTION_UP.
        getViewBinding().dropdownSpinner.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                expandOnFocus = true
                applyFocusedStyle()
            }
            false
        }
        return this
    }

    private fun initBinding(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = CustomFormDropdownBinding.inflate(LayoutInflater.from(context), this, true)
        applyDropDownWidth(this)
    }

    /**
     * Throws if called before initBinding has run.
     */
    private fun getViewBinding(): CustomFormDropdownBinding = binding!!

    private fun setLabel(label: CharSequence?): FantasyFormDropdown<T> {
        getViewBinding().labelText.text = label ?: ""
        return this
    }

    private fun applyUnfocusedStyle() {
        getViewBinding().labelText.setTextColor(
            ContextCompat.getColor(context, R.color.neutrals_300)
        )
        getViewBinding().chevronArrow.apply {
            this.setImageDrawable(
                ContextCompat.getDrawable(this.context, R.drawable.ic_chevron_down)
            )
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutrals_300))
            )
        }
    }

    private fun applyFocusedStyle() {
        getViewBinding().labelText.setTextColor(
            ContextCompat.getColor(context, R.color.secondary_0)
        )
        getViewBinding().chevronArrow.apply {
            this.setImageDrawable(
                ContextCompat.getDrawable(this.context, R.drawable.ic_chevron_up)
            )
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondary_0))
            )
        }
    }

    /**
     * Untyped value straight from the spinner, or null when nothing is selected.
     */
    val selectedItem: Any?
        get() = getViewBinding().dropdownSpinner.selectedItem

    /**
     * The spinner reports -1 (INVALID_POSITION) when nothing is selected.
     */
    val selectedItemAdapterPosition: Int
        get() = getViewBinding().dropdownSpinner.selectedItemPosition

    fun setItems(items: List<T>): FantasyFormDropdown<T> {
        this.items = items
        val spinner = getViewBinding().dropdownSpinner
        // The header layout draws the closed spinner and the item layout draws each popup row.
        // Each row shows the item's toString.
        val adapter = object : ArrayAdapter<T>(context, R.layout.custom_form_dropdown_header, items) {}.apply {
            this.setDropDownViewResource(R.layout.custom_form_dropdown_item)
        }
        spinner.adapter = adapter
        return this
    }

    fun setOnItemSelectedListener(
        onItemSelected: (T, Int) -> Unit
    ): FantasyFormDropdown<T> {
        getViewBinding().dropdownSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Looks up the typed item in `items` by the spinner position. For example,
                    // position 2 returns items[2].
                    onItemSelected.invoke(items[position], position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        return this
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Restores the idle style once the dropdown popup has closed
        if (hasWindowFocus && expandOnFocus) {
            // Clearing the flag means later focus gains, such as returning from another app, do
            // not restyle the view again.
            expandOnFocus = false
            applyUnfocusedStyle()
        }
    }
}
