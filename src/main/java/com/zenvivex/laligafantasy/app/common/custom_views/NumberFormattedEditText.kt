/*
 * Edit field that rewrites its content as a grouped number after every change, using the default
 * locale's grouping separator, and keeps the cursor next to the same digit. The watcher detaches
 * itself while it rewrites the text. It then works out the cursor shift by comparing how many
 * non-digit characters sit before the cursor before and after formatting.
 */
package com.zenvivex.laligafantasy.app.common.custom_views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.forms.toEditable
import app.util.TextFormatUtils
import java.util.Locale

class NumberFormattedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    AppCompatEditText(context, attrs) {
    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // setText would fire this watcher again, so it is removed during the rewrite and
                // added back at the end to avoid endless recursion.
                removeTextChangedListener(this)

                // Cursor position before the text is reformatted
                val selectionStart = this@NumberFormattedEditText.selectionStart
                val currentNonDigits = countNonDigits(selectionStart)

                setText(formattedText)
                // This first branch keeps countNonDigits from being called past the end of a
                // shorter text, where subSequence would throw.
                val newCursorPosition: Int = if (selectionStart > text.length) {
                    text.length
                } else if (selectionStart <= 0) {
                    0
                } else {
                    // The cursor moves by the change in separators before it: in a comma-grouping
                    // locale, typing 1234 with the cursor at 4 gives no separators, the formatted
                    // 1,234 has one in its first four characters, so the cursor goes to 5.
                    selectionStart + (countNonDigits(selectionStart) - currentNonDigits)
                }
                setSelection(newCursorPosition)

                addTextChangedListener(this)
            }
        })
    }

    val formattedText: String
        get() = if (text.toString() == "") {
            ""
        } else {
            String.format(Locale.getDefault(), "%,d", this.numberFromText)
        }

    fun countNonDigits(cursorPosition: Int): Int {
        return text.subSequence(
            0,
            cursorPosition
        ).toString().count { char -> !Character.isDigit(char) }
    }

    /**
     * super.getText() can return null, so an empty Editable is returned in its place and
     * formattedText, countNonDigits and numberFromText never see null.
     */
    override fun getText(): Editable = super.getText() ?: "".toEditable()

    val numberFromText: Int
        get() = TextFormatUtils.parseDigits(this.text.toString())
}
