/*
 * Builds a dialog with a title, a message and a row or column of buttons. Each setter returns the
 * dialog so calls can be chained, and button specs are only stored in a list until show(). At that
 * point the container's orientation and divider are set from the chosen alignment, and one
 * weighted button is inflated per spec in the order added. The binding is inflated at construction
 * and attached in onCreate, so setters can run before the dialog is shown.
 */
package app.fantasy.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.LinearLayout

import com.zenvivex.laligafantasy.R

import app.binding.CustomFantasyDialog2ButtonBinding
import app.binding.FantasyDialogBinding

import app.fantasy.ui.ButtonDialog.ButtonTextColor.SECONDARY_0
import app.fantasy.ui.ButtonDialog.ButtonsAlignment.HORIZONTAL
import app.fantasy.ui.ButtonDialog.ButtonsAlignment.VERTICAL

import app.forms.getColor
import app.forms.getDrawable

class ButtonDialog(
        context: Context
)
    : Dialog(context) {

    private val binding: FantasyDialogBinding = FantasyDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the label, click callback and text color of each button in the order they were added;
     * only addButtons reads it.
     */
    private val buttons: ArrayList<Triple<CharSequence, (ButtonDialog) -> Unit, ButtonTextColor>> = ArrayList()
    /**
     * Read only when show() runs, so set the alignment before calling show().
     */
    private var buttonsAlignment: ButtonsAlignment = HORIZONTAL

    enum class ButtonsAlignment : ValueProvider {
        VERTICAL   { override fun <T> getValue(): T = LinearLayout.VERTICAL as T },
        HORIZONTAL { override fun <T> getValue(): T = LinearLayout.HORIZONTAL as T },
    }

    /**
     * Only records the spec, because no button view exists until show(). The callback receives
     * this dialog, and a click does not dismiss the dialog unless the callback does so.
     */
    fun addButton(label: CharSequence, onClickListener: ((ButtonDialog) -> Unit), textColorModifier: ButtonTextColor = SECONDARY_0): ButtonDialog {
        buttons += Triple(label, onClickListener, textColorModifier)
        return this
    }

    fun setButtonsAlignment(buttonsAlignmentModifier: ButtonsAlignment): ButtonDialog {
        buttonsAlignment = buttonsAlignmentModifier
        return this
    }

    /**
     * One flag controls both cancelling with back and cancelling by a tap outside the dialog.
     */
    fun setDismissible(isCancelable: Boolean): ButtonDialog {
        this.setCancelable(isCancelable)
        this.setCanceledOnTouchOutside(isCancelable)
        return this
    }

    fun setDescription(description: CharSequence): ButtonDialog {
        binding.messageText.text = description
        return this
    }

    fun setDialogTitle(title: CharSequence): ButtonDialog {
        binding.titleText.text = title
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
    }

    /**
     * Buttons are added before super.show() so they are already in the container when the dialog
     * first appears.
     */
    override fun show() {
        addButtons()
        super.show()
    }

    private fun addButtons() {
        applyButtonsLayout()

        buttons.forEach { (label, onClick, textColor) ->
            CustomFantasyDialog2ButtonBinding
                .inflate(LayoutInflater.from(context))
                .root
                .solveLayoutParams(onClick, textColor, label)
                .let(binding.buttonsContainer::addView)
        }
    }

    /**
     * Example: three horizontal buttons each get width 0 and weight 1, so each takes a third of
     * the container's width. Vertical buttons get height 0 instead and split the height the same
     * way.
     */
    private fun Button.solveLayoutParams(onClick: (ButtonDialog) -> Unit, textColor: ButtonTextColor, label: CharSequence): Button {
        text                = label
        // getValue is an unchecked generic, so the Int cast depends on every ButtonTextColor
        // constant returning the value produced by getColor.
        setTextColor(textColor.getValue<Any?>() as Int)
        setOnClickListener { onButtonClick(onClick, this@ButtonDialog, it) }

        // Buttons share the free space along the container's orientation
        layoutParams = LinearLayout.LayoutParams(
                if (buttonsAlignment == HORIZONTAL) 0 else MATCH_PARENT,
                if (buttonsAlignment == VERTICAL)   0 else MATCH_PARENT,
                1f
        )

        return this
    }

    /**
     * The clicked view is ignored, and the listener gets the dialog itself.
     */
    private fun onButtonClick(onClickListener: (ButtonDialog) -> Unit, dialog: ButtonDialog, view: View) {
        onClickListener(dialog)
    }

    private fun applyButtonsLayout() {
        binding.buttonsContainer.orientation                 = buttonsAlignment.getValue<Any?>() as Int
        // Horizontal buttons are divided by the vertical separator drawable and vertical buttons
        // by the horizontal one. The when covers both constants, so it needs no else branch.
        binding.buttonsContainer.dividerDrawable             = when(buttonsAlignment) {
            HORIZONTAL  -> getDrawable(R.drawable.shape_custom_fantasy_dialog_2_button_vertical_separator)
            VERTICAL    -> getDrawable(R.drawable.shape_custom_fantasy_dialog_2_button_horizontal_separator)
        }
    }

    enum class ButtonTextColor : ValueProvider {
        SECONDARY_0     { override fun <T> getValue(): T = getColor(R.color.secondary_0) as T },
        PRIMARY_0       { override fun <T> getValue(): T = getColor(R.color.primary_0) as T },
        TEXT_LIGHT_1000 { override fun <T> getValue(): T = getColor(R.color.text_light_1000) as T },
    }

    // Supplies the Int (orientation or color) a modifier stands for
    private interface ValueProvider {
        fun <T> getValue(): T
    }


}
