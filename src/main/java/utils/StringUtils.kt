package utils

import java.util.Locale

/** Null-safe checks and small formatting for the texts the app shows and the server returns. */
object StringUtils {

    /** True for null and "". */
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when the text holds something besides white space. */
    fun hasContent(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** A usable text: not null, not blank and not the word "null". */
    fun isValid(text: String?): Boolean = !text.isNullOrBlank() && !text.trim().equals("null", ignoreCase = true)

    /** Upper-cases the first letter, as titles start. */
    fun formatTitle(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
