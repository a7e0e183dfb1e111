/*
 * Combines a checkbox and a separate label view. XML can supply the label text at attribute index
 * 0, and setters chain by returning this. An arbitrary object can be kept on the inner checkbox's
 * tag and read back later. Callbacks pass this wrapper, not the inner checkbox, to the caller.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FantasyCheckboxBinding
import app.forms.setHtmlText
import app.resources.ResourceIds

class FantasyCheckbox : FrameLayout {
    private var _viewBinding: FantasyCheckboxBinding? = null
    private val viewBinding: FantasyCheckboxBinding
        get() = _viewBinding!!

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflateBinding(context)
        setUpFromAttributes(context, attributeSet)
    }

    private fun inflateBinding(context: Context) {
        _viewBinding = FantasyCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setUpFromAttributes(context: Context, attributeSet: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attributeSet, ResourceIds.fantasyCheckboxAttrs, 0, 0)
        setLabel(array.getString(0))
        array.recycle()
    }

    /**
     * Stored as the inner checkbox's tag, so any other write to that tag replaces it.
     */
    fun setAttachedData(data: Any?): FantasyCheckbox {
        viewBinding.checkbox.tag = data
        return this
    }
    
    fun setOnCheckStatusChanged(onCheckStatusChanged: (FantasyCheckbox, Boolean) -> Unit): FantasyCheckbox {
        // Replaces any earlier change listener. It also fires when setChecked changes the state
        // from code, not only on user taps.
        viewBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckStatusChanged(this, isChecked)
        }
        return this
    }

    /**
     * This method activates the custom label text style
     */
    fun applyLabelStyle(): FantasyCheckbox {
        viewBinding.tvCustomCheckboxLabel.setHtmlText()
        return this
    }

    fun setChecked(isChecked: Boolean): FantasyCheckbox {
        viewBinding.checkbox.isChecked = isChecked
        return this
    }

    fun isChecked(): Boolean = viewBinding.checkbox.isChecked

    fun setLabel(label: CharSequence?): FantasyCheckbox {
        // Null becomes an empty label.
        viewBinding.tvCustomCheckboxLabel.text = label ?: ""
        return this
    }

    /**
     * This overloads View.setOnClickListener with a two-argument lambda and does not set a click
     * listener on this FrameLayout itself. It reports the current checked state on clicks on
     * either the label or the checkbox. The label click does not toggle the checkbox, while a
     * checkbox click reports the state after its toggle.
     */
    fun setOnClickListener(onClickListener: ((checkbox: FantasyCheckbox, isChecked: Boolean) -> Unit)): FantasyCheckbox {
        viewBinding.tvCustomCheckboxLabel.setOnClickListener {
            onClickListener(this, viewBinding.checkbox.isChecked)
        }
        viewBinding.checkbox.setOnClickListener {
            onClickListener(this, viewBinding.checkbox.isChecked)
        }
        return this
    }

    fun getAttachedData(): Any? = viewBinding.checkbox.tag
}
