/*
 * Shows a bottom-sheet dialog with a title, an editable amount field and a stack of buttons and
 * label/value rows, built up through chained setter calls. addButton, addLabelValue and setAmount
 * only record data. Nothing is built into views until show(), which calls renderItems to fill the
 * amount field and add each queued item to the content container before the sheet appears. Each
 * button's listener receives the dialog and the number currently in the amount input.
 * setDialogTitle, by contrast, writes to the binding at once.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.CustomOperationAmountDialogBinding
import app.binding.LabelValueRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvivex.laligafantasy.R
import app.forms.getColor
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils

class OperationAmountDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogThemeFloating) {

	/**
	 * The binding is inflated at construction, so setDialogTitle can write to its views before
	 * onCreate has run.
	 */
	private var binding: CustomOperationAmountDialogBinding? =
		CustomOperationAmountDialogBinding.inflate(LayoutInflater.from(context))

	private val requireBinding: CustomOperationAmountDialogBinding
		get() = binding!!

	private val items: MutableList<ListItem> = mutableListOf()

	private var initialAmount: Int? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(requireBinding.root)
	}

	override fun show() {
		// Views are built here, just before the sheet is shown, so they reflect every item queued
		// up to this call.
		renderItems()
		super.show()
	}

	private fun renderItems() {
		fun OperationAmountDialogCustomButton.createButton(operationAmountDialog: OperationAmountDialog): View =
			FantasyButtonV2(operationAmountDialog.context).apply {
				setLabel(this@createButton.label)
				// getValue maps ButtonStatusModifier.ENABLED or DISABLED to the matching
				// FantasyButtonV2Status, and the cast restores that type.
				setStatus(this@createButton.status.getValue<Any?>() as FantasyButtonV2.FantasyButtonV2Status)
				setButtonType(FantasyButtonV2.FantasyButtonV2Type.SECONDARY)
				setButtonSize(FantasyButtonV2.FantasyButtonV2Size.BIG)
				setDebouncedClickAction {
					this@createButton.onClickListener(
						operationAmountDialog,
						operationAmountDialog.requireBinding.amountInput.numberFromText
					)
				}
			}

		fun OperationAmountDialogCustomLabelValue.createLabelValueRow(dialog: OperationAmountDialog): View =
			LabelValueRowBinding.inflate(LayoutInflater.from(dialog.context))
				.apply {
					label.text = this@createLabelValueRow.label.first
					// TextColor.getValue resolves a colour resource, so the cast yields the colour
					// as an Int.
					label.setTextColor(this@createLabelValueRow.label.second.getValue<Any?>() as Int)

					// With no value pair, the value text view is hidden; likewise, the image is
					// hidden when no resource id was given.
					this@createLabelValueRow.value?.also {
						value.text = it.first
						value.setTextColor(it.second.getValue<Any?>() as Int)
					} ?: run {
						value.visibility = View.GONE
					}

					this@createLabelValueRow.image?.also { image.setImageResource(it) } ?: run {
						image.visibility = View.GONE
					}
				}.root

		// If setAmount was never called, the field shows 0.
		showAmount(initialAmount ?: 0)
		items.forEach {
			// The sealed ListItem hierarchy makes this when exhaustive, so every branch yields a
			// View for the apply block below.
			when (it) {
				is OperationAmountDialogCustomButton -> it.createButton(this)
				is OperationAmountDialogCustomLabelValue -> it.createLabelValueRow(this)
			}.apply {
				// Each item gets an x1_distance top padding, so consecutive rows are spaced apart.
				val updatedPadding = resources.getDimension(R.dimen.x1_distance).toInt()
				setPadding(0, updatedPadding, 0, 0)
				requireBinding.content.addView(this)
			}
		}
	}

	private fun showAmount(amount: Int): OperationAmountDialog {
		requireBinding.amountInput.apply {
			// The number is shown formatted, focused and fully selected, so typing replaces it.
			setText(TextFormatUtils.formatNumber(amount))
			requestFocus()
			selectAll()
		}
		return this
	}

	fun addButton(
		label: CharSequence,
		buttonStatusModifier: ButtonStatusModifier,
		onClickListener: (Dialog, Int) -> Unit,
	): OperationAmountDialog {
		items.add(OperationAmountDialogCustomButton(label, buttonStatusModifier, onClickListener))
		return this
	}

	fun addLabelValue(label: CharSequence, value: Pair<CharSequence, TextColor>?, image: Int?): OperationAmountDialog {
		items.add(OperationAmountDialogCustomLabelValue(label, value, image))
		return this
	}

	fun setAmount(amount: Int): OperationAmountDialog {
		this.initialAmount = amount
		return this
	}

	fun setDialogTitle(title: CharSequence): OperationAmountDialog {
		requireBinding.title.text = title
		return this
	}

	private sealed class ListItem

	private data class OperationAmountDialogCustomButton(
		val label: CharSequence,
		val status: ButtonStatusModifier,
		val onClickListener: (Dialog, Int) -> Unit,
	) : ListItem()

	private data class OperationAmountDialogCustomLabelValue(
		val label: Pair<CharSequence, TextColor>,
		val value: Pair<CharSequence, TextColor>?,
		val image: Int?,
	) : ListItem() {

		/**
		 * This constructor, used by addLabelValue, gives the label the TEXT_DARK_WHITE colour.
		 */
		constructor(
			label: CharSequence,
			value: Pair<CharSequence, TextColor>?,
			image: Int?,
		) : this(label = label to TextColor.TEXT_DARK_WHITE, value = value, image = image)
	}

	// Supplies a value whose concrete type depends on the implementing enum.
	private interface ValueProvider {
		/**
		 * The generic return lets TextColor return a colour Int and ButtonStatusModifier a button
		 * status through one method; each call site casts to the expected type.
		 */
		fun <T> getValue(): T
	}

	@Suppress("UNCHECKED_CAST")
	enum class TextColor : ValueProvider {
		SECONDARY_0 {
			override fun <T> getValue(): T = getColor(R.color.secondary_0) as T
		},
		TEXT_DARK_WHITE {
			override fun <T> getValue(): T = getColor(R.color.text_dark_white) as T
		};
	}

	@Suppress("UNCHECKED_CAST")
	enum class ButtonStatusModifier : ValueProvider {
		ENABLED {
			override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Status.ENABLED as T
		},
		DISABLED {
			override fun <T> getValue(): T = FantasyButtonV2.FantasyButtonV2Status.DISABLED as T
		};
	}
}
