/*
 * Builds a table row from an inflated layout: label, optional description, value text, an animated
 * progress image and a trailing image chosen by the row type. XML attributes are applied once at
 * init, including a no-op click action, so every row is clickable. Clicks go through a debounced
 * action that flips the chevron first on dropdown rows and then calls the listener. setValue stops
 * any running progress before showing the value.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zenvivex.laligafantasy.R
import app.binding.CustomRowItemBinding
import app.forms.setDebouncedClickAction
import app.resources.ResourceIds

class FantasyTableRowItem(context: Context, attrs: AttributeSet) :
	FrameLayout(context, attrs) {

	private var binding: CustomRowItemBinding? = null
	private val viewBinding: CustomRowItemBinding
		get() = binding!!
	/**
	 * Read at click time, so a later setRowType also changes whether clicks toggle the chevron.
	 */
	private var rowType = RowType.INFORMATION_ROW
	/**
	 * True makes the next toggleChevron draw the down chevron; each toggle flips it, and
	 * setRowType doesn't reset it.
	 */
	@Suppress("SpellCheckingInspection")
	private var chevronDown = true

	init { inflateLayout(context); applyAttributes(context, attrs) }

	private fun inflateLayout(context: Context) {
		binding = CustomRowItemBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun setValueText(value: CharSequence?) = also {
		viewBinding.valueText.text = value ?: ""
	}

	private fun hideProgressView() {
		// The image's drawable must be an AnimationDrawable or this cast throws; the visibility
		// check runs stop and start only on a real change, so repeated calls don't restart the
		// animation.
		val progressView = (viewBinding.valueProgressImage.drawable as AnimationDrawable)
		if (viewBinding.valueProgressImage.isVisible) {
			viewBinding.valueProgressImage.isVisible = false
			progressView.stop()
		}
	}

	private fun showProgressView() {
		val progressView = (viewBinding.valueProgressImage.drawable as AnimationDrawable)
		if (!viewBinding.valueProgressImage.isVisible) {
			viewBinding.valueProgressImage.isVisible = true
			progressView.start()
		}
	}

	/**
	 * Only shows the progress; false leaves the image as the layout set it, and setValue is what
	 * hides it.
	 */
	private fun setProgressVisible(hasProgressView: Boolean) = also {
		if (hasProgressView) showProgressView()
	}

	private fun applyAttributes(context: Context, attributeSet: AttributeSet) {
		val typedArray = context.theme.obtainStyledAttributes(
			attributeSet, ResourceIds.tableRowItemAttrs, 0, 0
		)
		// Index 2 gives -1 when unset, which fromId maps to INFORMATION_ROW, so the trailing image
		// is hidden.
		setRowType(RowType.fromId(typedArray.getInt(2, -1)))
		setProgressVisible(typedArray.getBoolean(3, false))
		setLabel(typedArray.getString(1))
		setValueText(typedArray.getString(4))
		setOnRowClickListener(NoOpRowClickListener)
		setDescription(typedArray.getString(0))
		typedArray.recycle()
	}

	private fun setUpDropdownRow(item: FantasyTableRowItem) {
		val imageView = item.viewBinding.valueImage
		imageView.isVisible = true
		imageView.setImageResource(R.drawable.ic_chevron_down)
	}

	private fun toggleChevron() = also {
		viewBinding.valueImage.setImageResource(
			if (chevronDown) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
		)
		chevronDown = !chevronDown
	}

	private fun setUpInformationRowItem(item: FantasyTableRowItem) {
		item.viewBinding.valueImage.isVisible = false
	}

	private fun setUpLinkRowItem(item: FantasyTableRowItem) {
		val imageView = item.viewBinding.valueImage
		imageView.isVisible = true
		imageView.setImageResource(R.drawable.ic_chevron_right)
	}

	fun setDescription(description: CharSequence?) = also {
		viewBinding.descriptionText.isVisible = description != null
		viewBinding.descriptionText.text = description
	}

	fun setLabel(label: CharSequence?) = also {
		viewBinding.labelText.text = label ?: ""
	}

	/**
	 * Replaces any earlier action; the listener runs after the chevron flip.
	 */
	fun setOnRowClickListener(onRowClickListener: (FantasyTableRowItem) -> Unit) = also {
		viewBinding.root.setDebouncedClickAction {
			if (rowType == RowType.DROPDOWN_ROW) this.toggleChevron()
			onRowClickListener(this)
		}
	}

	fun setRowType(rowType: RowType) = also {
		this.rowType = rowType
		when (rowType) {
			RowType.LINK_ROW -> setUpLinkRowItem(this)
			RowType.INFORMATION_ROW -> setUpInformationRowItem(this)
			RowType.DROPDOWN_ROW -> setUpDropdownRow(this)
			else -> {}
		}
	}

	fun setValue(value: CharSequence?) = also {
		hideProgressView()
		viewBinding.valueText.text = value ?: ""
	}

	enum class RowType(private val id: Int) {
		LINK_ROW(0),
		INFORMATION_ROW(1),
		DROPDOWN_ROW(2);
		companion object {
			/**
			 * Any id outside 0..2 falls back to INFORMATION_ROW.
			 */
			fun fromId(id: Int): RowType = when (id) {
				0 -> LINK_ROW
				1 -> INFORMATION_ROW
				2 -> DROPDOWN_ROW
				else -> INFORMATION_ROW
			}
		}
	}

}
