/*
 * Turns an inflated search layout into a search field: an edit text with a leading search icon and
 * a clear button. The init block inflates the binding first and only then wires the focus, clear
 * and text listeners, since each of them reads the binding. Focus switches the icon and background
 * between active and inactive drawables and hides the keyboard on blur. Every text change toggles
 * the clear button and forwards the text to the stored callback, and setters return the view for
 * chaining.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zenvivex.laligafantasy.R
import app.binding.CustomSearchbarBinding
import app.forms.setDebouncedClickAction
import app.dialogs.KeyboardHelper

class FantasySearchbar(context: Context, attrs: AttributeSet) :
	FrameLayout(context, attrs) {

	/**
	 * Declared above the init block on purpose: initializers and init blocks run in source order,
	 * so moving this below init would reset the inflated binding to null.
	 */
	private var binding: CustomSearchbarBinding? = null
	private val viewBinding: CustomSearchbarBinding
		get() = binding!!
	/**
	 * Starts as a no-op, so text changes before setOnTextContentChange is called are dropped.
	 */
	private var onTextContentChange: (CharSequence) -> Unit = {}

	init { inflateLayout(context); initViews() }

	private fun inflateLayout(context: Context) {
		binding = CustomSearchbarBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun initClearButton() = also {
		// Focus is requested before clearing so the field takes its active styling; setText("")
		// then fires onTextChanged, which hides this button and passes an empty string to the
		// callback.
		viewBinding.ibCustomSearchbarClearContent.setDebouncedClickAction {
			viewBinding.searchbarEditText.requestFocus()
			viewBinding.searchbarEditText.setText("")
		}
	}

	private fun initFocusListener() = also {
		viewBinding.searchbarEditText.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
			if (focus) {
				viewBinding.searchbarEditText.setCompoundDrawablesWithIntrinsicBounds(
					ContextCompat.getDrawable(context, R.drawable.ic_search_active), null, null, null)
				viewBinding.root.background = ContextCompat.getDrawable(context, R.drawable.shape_searchbar_active_background)
			} else {
				viewBinding.searchbarEditText.setCompoundDrawablesWithIntrinsicBounds(
					ContextCompat.getDrawable(context, R.drawable.ic_search_inactive), null, null, null)
				viewBinding.root.background = ContextCompat.getDrawable(context, R.drawable.shape_searchbar_inactive_background)
				KeyboardHelper.hideKeyboard(viewBinding.searchbarEditText)
			}
		}
	}

	private fun initTextWatcher() = also {
		viewBinding.searchbarEditText.addTextChangedListener(object : TextWatcher {
			override fun onTextChanged(textContent: CharSequence, start: Int, before: Int, count: Int) {
				// INVISIBLE keeps the button's space in the layout while it is hidden.
				viewBinding.ibCustomSearchbarClearContent.visibility =
					if (textContent.isEmpty()) View.INVISIBLE else View.VISIBLE
				onTextContentChange(textContent)
			}

			override fun afterTextChanged(textContent: Editable) {}

			override fun beforeTextChanged(textContent: CharSequence, start: Int, count: Int, after: Int) {}
		})
	}

	private fun initViews() = this
		.initFocusListener()
		.initClearButton()
		.initTextWatcher()

	fun setHintText(hintText: CharSequence) = also {
		viewBinding.searchbarEditText.hint = hintText
	}

	/**
	 * Goes through the same text watcher, so text set from code also reaches the callback.
	 */
	fun setText(text: CharSequence) = also {
		viewBinding.searchbarEditText.setText(text)
	}

	fun setOnTextContentChange(
		onTextContentChange: (CharSequence) -> Unit
	) = also {
		this.onTextContentChange = onTextContentChange
	}

}
