/*
 * Wraps a Spinner and a chevron image inflated from CustomDropdownButtonBinding into one dropdown
 * control with a fixed height. Construction inflates the layout first, then reads the size
 * attribute, which installs the touch listener and sets the layout params. setItems keeps the
 * typed list and builds the spinner adapter from it, so ItemSelectionListener can turn a selected
 * position back into a T. A touch release on the spinner switches to the expanded look and raises
 * dropdownOpened; the next regain of window focus clears the flag and restores the collapsed look.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.CustomDropdownButtonBinding
import app.resources.ResourceIds
import com.zenvivex.laligafantasy.R

/**
 * T is only used by the list kept in items; the spinner itself returns items untyped.
 */
class FantasyDropdownButton<T>(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * Set once in initBinding and read through viewBinding, which throws IllegalStateException
     * while this is null.
     */
    private var binding: CustomDropdownButtonBinding? = null

    /**
     * Kept in the same order as the adapter, so a spinner position indexes straight into this
     * list.
     */
    private var items: List<T> = emptyList()
    /**
     * True from a touch release until window focus comes back, so only that focus change collapses
     * the look.
     */
    private var dropdownOpened = false

    /**
     * initBinding must run first, because readAttributes installs the touch listener on the
     * spinner through viewBinding.
     */
    init {
        initBinding(context = context)
        readAttributes(context = context, attrs = attributeSet)
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = CustomDropdownButtonBinding.inflate(inflater, this, true)

        configureDropDownWidth()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ ResourceIds.fantasyDropdownButtonAttrs,
            /* defStyleAttr = */ 0,
            /* defStyleRes = */ 0,
        )

        /* Listener installation */
        installTouchListener()

        /* Extract dropdown buttons size */
        val buttonSizeId = typedArray.getInt(0, -1)
        // With no attribute set, getInt returns -1, which fromId maps to BIG, as it does any value
        // other than 0 or 1.
        val buttonSize = ButtonSize.fromId(buttonSizeId)

        // Replaces layoutParams with full width and the height picked by size.
        setButtonSize(buttonSize = buttonSize)

        typedArray.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun installTouchListener() = apply {
        // Returning false leaves the touch to the Spinner, so it still opens its popup; this
        // listener only switches the look.
        viewBinding.spinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                dropdownOpened = true
                showExpandedState()
            }

            /* Event not consumed */
            false
        }
    }

    private fun configureDropDownWidth() {
        viewBinding
            .spinner
            .dropDownWidth = LayoutParams.MATCH_PARENT
    }

    private fun setButtonSize(
        buttonSize: ButtonSize
    ): FantasyDropdownButton<T> = apply {
        when (buttonSize) {
            ButtonSize.BIG -> setUpBigButton()
            ButtonSize.SMALL -> setUpSmallButton()

        }
    }

    private fun setUpBigButton() {
        // getDimension gives pixels as a Float, and toInt drops the fraction.
        val height = resources.getDimension(R.dimen.dropdown_button_big_height).toInt()

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
    }

    private fun setUpSmallButton() {
        val height = resources.getDimension(R.dimen.dropdown_button_small_height).toInt()

        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
    }

    private val viewBinding get() = checkNotNull(binding)


    /**
     * Untyped item from the spinner; null when nothing is selected or no adapter is set.
     */
    fun getSelectedItem(): Any? {
        return viewBinding.spinner.selectedItem
    }

    /**
     * AdapterView.INVALID_POSITION (-1) when nothing is selected.
     */
    fun getSelectedItemAdapterPosition(): Int {
        return viewBinding.spinner.selectedItemPosition
    }

    /**
     * items is stored before the adapter is built, so a selection callback fired by the new
     * adapter reads the new list.
     */
    fun setItems(items: List<T>): FantasyDropdownButton<T> = apply {
        this.items = items

        viewBinding.spinner.adapter = SelectedItemAdapter(items, context).apply {
            setDropDownViewResource(R.layout.custom_dropdown_button_item)
        }
    }

    /**
     * Replaces any earlier listener; the callback gets the typed item and its position.
     */
    fun setOnItemSelected(onItemSelected: (T, Int) -> Unit): FantasyDropdownButton<T> =
        apply {
            viewBinding.spinner.onItemSelectedListener = ItemSelectionListener(
                callback = onItemSelected,
                button = this,
            )
        }

    fun selectPosition(newPosition: Int): FantasyDropdownButton<T> = apply {
        val spinner = viewBinding.spinner

        // Example: before setItems the count is 0, so selectPosition(0) changes nothing; with
        // three items, 3 or -1 is also ignored.
        if (spinner.count <= 0) return@apply
        if (newPosition < 0 || newPosition >= items.size) return@apply

        spinner.setSelection(newPosition)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        /* When the dropdown window is opened and closed, the window focus changes. */
        if (hasWindowFocus && dropdownOpened) {
            // Clearing first means a later focus regain with no dropdown touch leaves the look
            // alone.
            dropdownOpened = false
            showCollapsedState()
        }
    }

    private fun showExpandedState() {
        viewBinding.chevronArrow.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_up)
        )

        viewBinding.spinner.setBackgroundColor(
            ContextCompat.getColor(context, R.color.primary_0)
        )
    }

    private fun showCollapsedState() {
        viewBinding.chevronArrow.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_down)
        )

        viewBinding.spinner.setBackgroundColor(
            ContextCompat.getColor(context, R.color.background_cards_600)
        )
    }

    /**
     * ArrayAdapter shows each item's toString() in the header layout for the closed spinner; the
     * row layout is set in setItems.
     */
    class SelectedItemAdapter<T>(
        resources: List<T>,
        context: Context,
    ) : ArrayAdapter<T>(
        /* context = */ context,
        /* resource = */ R.layout.custom_dropdown_button_header,
        /* objects = */ resources,
    )

    class ItemSelectionListener<T>(
        private val callback: (T, Int) -> Unit,
        private val button: FantasyDropdownButton<T>,
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Depends on items matching the adapter contents; both come from the same setItems
            // call.
            callback(button.items[position], position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private companion object {}

    /**
     * Enumeration with the position of the possible resources for the ButtonSize attribute,
     *  the possible sizes of the button are enumerated here.
     */
    enum class ButtonSize(private val id: Int) {
        BIG(id = 0),
        SMALL(id = 1),
        ;

        companion object {
            /**
             * Maps the attribute's enum value to a size, with BIG for any unknown value.
             */
            fun fromId(id: Int): ButtonSize = when (id) {
                0 -> BIG
                1 -> SMALL
                else -> BIG
            }
        }
    }
}
