package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R

class FantasySwitchButton(context: Context, attrs: AttributeSet) :
	SwitchCompat(context, attrs) {

	init { applyColors(context) }

	private fun applyColors(context: Context) {
		fun Context.colorOf(colorId: Int) = ContextCompat.getColor(this, colorId)

		setTrackResource(R.drawable.shape_switch_button)
		// Rows are matched in order and cover every enabled/checked combination; the colour arrays
		// below must keep the same order.
		val colorState = arrayOf(
			intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked), // enabled true checked
			intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked), // enabled true not checked
			intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked), // enabled false checked
			intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked) // enabled false not checked
		)
		// Index-aligned with colorState: enabled checked, enabled unchecked, disabled checked,
		// disabled unchecked.
		trackTintList = ColorStateList(colorState, intArrayOf(
			// enabled true checked
			context.colorOf(R.color.highlight_0),
			// enabled true not checked
			context.colorOf(R.color.neutrals_300),
			// enabled false checked
			context.colorOf(R.color.highlight_0_30p_opacity),
			// enabled false not checked
			context.colorOf(R.color.neutrals_300_30p_opacity)
		))
		// The thumb ignores the checked state and only fades when disabled.
		thumbTintList = ColorStateList(colorState, intArrayOf(
			// enabled true checked
			context.colorOf(R.color.neutrals_000),
			// enabled true not checked
			context.colorOf(R.color.neutrals_000),
			// enabled false checked
			context.colorOf(R.color.neutrals_000_30p_opacity),
			// enabled false not checked
			context.colorOf(R.color.neutrals_000_30p_opacity)
		))
	}

}
