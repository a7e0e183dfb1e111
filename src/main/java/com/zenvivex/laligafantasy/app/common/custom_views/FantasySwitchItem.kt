/*
 * Builds a settings row from an inflated layout: a label, an optional description and a switch, on
 * a card or transparent background. The attribute constructor fills these from XML through
 * applyAttributes, while the code-only constructor just inflates and leaves callers to use the
 * setters or applyDefaults. The switch listener reports only user presses, and setEnabled keeps
 * the switch and the row in step.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zenvivex.laligafantasy.R
import app.binding.CustomSwitchBinding
import app.forms.setHtmlText
import app.resources.ResourceIds

class FantasySwitchItem: FrameLayout {

	@Suppress("unused")
	constructor(context: Context) : super(context) {
		inflateLayout(context)
	}

	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		inflateLayout(context)
		applyAttributes(context, attributeSet)
	}

	private var binding: CustomSwitchBinding? = null
	private val viewBinding: CustomSwitchBinding
		get() = binding!!

	/**
	 * Sets match-width, wrap-height params at inflation; a parent that assigns its own params
	 * afterwards replaces them.
	 */
	private fun inflateLayout(context: Context) {
		binding = CustomSwitchBinding.inflate(LayoutInflater.from(context), this, true)
		setUpLayoutParams(this)
	}

	private fun setUpLayoutParams(item: FantasySwitchItem) {
		item.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	/**
	 * Reads indexes 1 (label), 0 (description) and 2 (background, default true) of
	 * switchItemAttrs; a missing description comes back null, which hides that text, and a missing
	 * label shows as empty.
	 */
	private fun applyAttributes(context: Context, attributeSet: AttributeSet) {
		val typedArray = context.theme.obtainStyledAttributes(
			attributeSet, ResourceIds.switchItemAttrs, 0, 0
		)
		setLabel(typedArray.getString(1))
		setDescription(typedArray.getString(0))
		setUseBackground(typedArray.getBoolean(2, true))
		typedArray.recycle()
	}

	private fun setUseBackground(useBackground: Boolean) = also {
		viewBinding.root.setBackgroundColor(ContextCompat.getColor(context,
			if (useBackground) R.color.background_cards_700 else android.R.color.transparent
		))
	}

	/**
	 * For items built in code: what applyAttributes gives when no attribute is set, that is no
	 * description and the card background.
	 */
	fun applyDefaults() = setDescription(null).setUseBackground(true)

	fun setDescriptionHtml() = also {
		viewBinding.descriptionText.setHtmlText()
	}

	fun setDescription(description: CharSequence?) = also {
		viewBinding.descriptionText.isVisible = description != null
		viewBinding.descriptionText.text = description ?: ""
	}

	fun setChecked(isChecked: Boolean) = also {
		viewBinding.switchButton.isChecked = isChecked
	}

	fun setLabel(label: CharSequence?) = also {
		viewBinding.labelText.text = label ?: ""
	}

	fun setOnSwitchStatChangeListener(
		onSwitchStatChangeListener: (FantasySwitchItem, Boolean) -> Unit
	) = also {
		// Forwards only while the switch is pressed, so setChecked from code doesn't call back;
		// each call replaces the previous listener.
		viewBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
			if (viewBinding.switchButton.isPressed) onSwitchStatChangeListener(this, isChecked)
		}
	}

	override fun setEnabled(enabled: Boolean) {
		// FrameLayout.setEnabled doesn't reach its children, so the switch is enabled separately.
		viewBinding.switchButton.isEnabled = enabled
		super.setEnabled(enabled)
	}

}
