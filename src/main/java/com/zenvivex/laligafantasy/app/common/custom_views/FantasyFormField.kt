/*
 * Wraps an EditText inside a Material TextInputLayout with a description line below it, configured
 * once from XML attributes. Those attributes set the hint, the description, the Android input
 * type, a TEXT or TEXT_AREA variant that picks the minimum height and text style, whether the hint
 * floats as a label, and a maximum length. After construction, chainable public setters change the
 * text, cursor, error display and listeners, and each returns the view. The saved description lets
 * clearError restore it after an error message has overwritten it. The saved variant is read again
 * by setEnabled to choose between the enabled and disabled text styles.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenvivex.laligafantasy.R
import app.binding.CustomFormFieldBinding
import app.forms.setMaxLength
import app.resources.ResourceIds

class FantasyFormField(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    private var binding: CustomFormFieldBinding? = null
    /**
     * Holds the TEXT/TEXT_AREA variant, not Android input type bits; TEXT until the attributes are
     * read.
     */
    private var inputType: InputType =
        InputType.TEXT
    /**
     * Written by setHint and read by applyHintMode, so setHint has to run first.
     */
    private var hint: CharSequence? = null
    /**
     * Keeps the XML description so clearError can put it back.
     */
    private var description: CharSequence? = null

    enum class InputType(private val value: Int) {
        TEXT(0),
        TEXT_AREA(1);

        companion object {
            /**
             * Any id other than 0 or 1 falls back to TEXT, including the -1 used when the
             * attribute is missing.
             */
            fun fromId(id: Int): InputType = when (id) {
                0 -> InputType.TEXT
                1 -> InputType.TEXT_AREA
                else -> InputType.TEXT
            }
        }
    }

    companion object {
        private fun applyMinimumHeight(
            field: FantasyFormField,
            textFieldType: InputType
        ) {
            val resources = field.context.resources

            val minimumHeight = when (textFieldType) {
                // getDimension returns pixels as a float, and toInt truncates the value, so 48.7
                // becomes 48.
                InputType.TEXT -> resources.getDimension(R.dimen.form_field_text_min_height).toInt()
                InputType.TEXT_AREA -> resources.getDimension(R.dimen.form_field_text_area_min_height).toInt()
            }
            field.getViewBinding().editTextContainer.minimumHeight = minimumHeight
        }

        private fun applyTextAppearance(
            field: FantasyFormField,
            textFieldType: InputType
        ) {
            // The text style depends on the variant. setEnabled later picks the matching disabled
            // style for the same variant.
            field.getViewBinding().editText.setTextAppearance(
                field.context,
                when (textFieldType) {
                    InputType.TEXT -> R.style.Label_L_text_dark_white
                    InputType.TEXT_AREA -> R.style.Body_L_text_dark_white
                }
            )
        }
    }

    init {
        // Inflation has to come first, since every attribute setter writes into the binding.
        initBinding(context)
        readAttributes(context, attributeSet)
    }

    private fun initBinding(context: Context) {
        binding = CustomFormFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun getViewBinding(): CustomFormFieldBinding {
        return binding!!
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.formFieldAttrs,
            0,
            0
        )
        // Attribute indexes: 2 is the hint, 1 the description, 0 the Android input type, 4 the
        // variant, 5 hint-as-label and 3 the maximum length.
        val textFieldHint = attrs.getString(2)
        val text = attrs.getString(1)
        // The default 1 equals android.text.InputType.TYPE_CLASS_TEXT, which gives plain text when
        // the attribute is missing.
        val inputType = attrs.getInt(0, 1)
        val textFieldType =
            InputType.fromId(
                attrs.getInt(
                    4,
                    -1
                )
            )
        val showHintAsLabel = attrs.getBoolean(5, false)
        // 0 here means no limit is applied.
        val maxLength = attrs.getInt(3, 0)
        // This call order matters because applyHintMode reads the hint stored by setHint.
        setHint(textFieldHint)
        applyHintMode(showHintAsLabel)
        setInputType(inputType)
        setDescription(text)
        setTextFieldType(textFieldType)
        setEditTextMaxLength(maxLength)
        attrs.recycle()
    }

    private fun setDescription(description: CharSequence?): FantasyFormField {
        this.description = description
        // A null or blank description hides the line. Otherwise the text is set and the visibility
        // is left as it is.
        if (description.isNullOrBlank()) {
            getViewBinding().description.visibility = View.GONE
        } else {
            getViewBinding().description.text = description
        }
        return this
    }

    private fun setHint(hintText: CharSequence?): FantasyFormField {
        this.hint = hintText
        return this
    }

    private fun setEditTextMaxLength(maxLength: Int) {
        // Only positive values reach setMaxLength, so 0 or a negative value leaves the field
        // unchanged.
        if (maxLength > 0) {
            val editText = getViewBinding().editText
            editText.setMaxLength(maxLength)
        }
    }

    private fun setInputType(inputType: Int) {
        getViewBinding().editText.inputType = inputType
        // Matches only the exact value TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD (1 or 128 =
        // 129). Any extra flag makes the check fail, so no password toggle is added. The toggle
        // icon is tinted with the EditText's text colours.
        if (inputType == (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            getViewBinding().editTextContainer.apply {
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                setEndIconTintList(getViewBinding().editText.textColors)
            }
        }
    }

    /**
     * Null or blank messages are ignored. Otherwise the message goes to the EditText's error and
     * replaces the description text until clearError is called.
     */
    fun setErrorMessage(errorMessage: CharSequence?): FantasyFormField {
        if (!errorMessage.isNullOrBlank()) {
            val editText = getViewBinding().editText
            editText.error = errorMessage
            getViewBinding().description.text = errorMessage
        }
        return this
    }

    fun clearError(): FantasyFormField {
        val editText = getViewBinding().editText
        editText.error = null
        // Brings back the saved description, or hides the line if that description was blank.
        setDescription(description)
        return this
    }

    private fun setTextFieldType(textFieldType: InputType): FantasyFormField {
        this.inputType = textFieldType
        applyMinimumHeight(this, textFieldType)
        applyTextAppearance(this, textFieldType)
        return this
    }

    private fun applyHintMode(useHintAsLabel: Boolean): FantasyFormField {
        if (useHintAsLabel) {
            getViewBinding().editTextContainer.apply {
                this.isHintEnabled = true
                this.hint = this@FantasyFormField.hint ?: ""
            }
        } else {
            getViewBinding().editTextContainer.isHintEnabled = false
            getViewBinding().editText.hint = this.hint ?: ""
        }
        return this
    }

    val text: String
        get() {
            return getViewBinding().editText.text?.toString() ?: ""
        }

    /**
     * Empty input clears the container error and hides the description. Non-empty input shows the
     * description in red with the given text.
     */
    fun setErrorDescription(errorDescription: CharSequence?): FantasyFormField {
        if (!errorDescription.isNullOrEmpty()) {
            getViewBinding().description.apply {
                this.setTextColor(ContextCompat.getColor(this@FantasyFormField.context, R.color.red))
                this.text = errorDescription
                this.visibility = View.VISIBLE
            }
        } else {
            getViewBinding().editTextContainer.error = null
            getViewBinding().description.apply {
                this.text = ""
                this.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * Reacts only to IME_ACTION_SEND and consumes it. This method and setOnEnterPressAction share
     * one listener slot on the EditText, so whichever is called last replaces the other.
     */
    fun setOnEditorAction(action: (FantasyFormField) -> Unit): FantasyFormField {
        getViewBinding().editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                action(this)
                return@setOnEditorActionListener true
            } else false
        }
        return this
    }

    fun setOnEnterPressAction(action: (FantasyFormField) -> Unit): FantasyFormField {
        // Done, Go and Send actions count as enter. So does a hardware Enter key, but only on
        // ACTION_DOWN, so one key press fires once rather than on both down and up. The event is
        // null for most soft-keyboard actions, so it is checked with safe calls.
        getViewBinding().editText.setOnEditorActionListener { _, actionId, event ->
            val isEnter = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (isEnter) action(this)
            // Returning false for other actions leaves them to the default handling.
            isEnter
        }
        return this
    }

    fun setText(text: CharSequence?): FantasyFormField {
        // Null is turned into empty text.
        getViewBinding().editText.setText(text ?: "")
        return this
    }

    fun setCursorPosition(position: Int): FantasyFormField {
        // The position has to lie between 0 and the current text length, or setSelection throws.
        getViewBinding().editText.setSelection(position)
        return this
    }

    fun setOnTextChangeListener(
        onTextContentChange: (rfl: FantasyFormField, text: CharSequence) -> Unit
    ): FantasyFormField {
        // Each call adds one more watcher, and every registered watcher fires on each change.
        getViewBinding().editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(textContent: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(textContent: CharSequence, start: Int, before: Int, count: Int) {
                    // Passes the whole current content, not only the changed range.
                    onTextContentChange(this@FantasyFormField, textContent)
                }

                override fun afterTextChanged(textContent: Editable) {}
            }
        )
        return this
    }

    fun setTextChangesListener(onTextContentChange: (text: CharSequence) -> Unit): FantasyFormField =
        setOnTextChangeListener { _, textContent -> onTextContentChange(textContent) }

    fun setOnFocusListener(action: (hasFocus: Boolean) -> Unit) {
        // Replaces any earlier focus listener on the EditText.
        getViewBinding().editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> action(hasFocus) }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner EditText is enabled or disabled. Its style is chosen from the saved
        // variant and the enabled flag.
        getViewBinding().editText.apply {
            this.isEnabled = enabled
            this.setTextAppearance(
                this@FantasyFormField.context,
                when (this@FantasyFormField.inputType) {
                    InputType.TEXT ->
                        if (enabled) {
                            R.style.Label_L_text_dark_white
                        } else {
                            R.style.Label_L_text_light_400
                        }

                    InputType.TEXT_AREA ->
                        if (enabled) {
                            R.style.Body_L_text_dark_white
                        } else {
                            R.style.Body_L_text_light_400
                        }
                }
            )
        }
    }
}
