/*
 * Turns strings that contain paired identifier characters (default "_") into spanned text.
 * splitStyleSegments cuts the string at each identifier and tags the text between an opening and a
 * closing identifier with a "#!" prefix. Each converter then walks those segments, strips the
 * prefix and applies its own span: text appearance, bold plus color, color, or color on the
 * premium word alone. The identifiers themselves never reach the output. toHtmlStyledText first
 * tags anchor elements through StyleTagMarker, so they are parsed as HTML while the other parts
 * get the appearance span.
 */
package app.forms

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import com.zenvivex.laligafantasy.R
import java.util.IllegalFormatConversionException
import java.util.Locale
import org.apache.commons.lang3.StringUtils

/**
 * Example: "Hi _Ana_!" splits to "Hi ", "#!Ana", "!" and yields "Hi Ana!", with Ana in the
 * Body_L_text_dark_white appearance.
 */
fun String.toStyledText(context: Context, styleIdentifierCharacter: String = "_"): SpannedString {
    val textParts = splitStyleSegments(styleIdentifierCharacter)
    val spannableStringBuilder = SpannableStringBuilder()

    for(text in textParts) {
        if (text.startsWith("#!")) {
            val textWithoutMarker = text.substring(2)
            val spanStyle = TextAppearanceSpan(context, R.style.Body_L_text_dark_white)
            // The offset is taken before the append, so the span covers exactly the appended text.
            // INCLUSIVE_EXCLUSIVE lets text inserted at its start take the style, but not text
            // inserted at its end.
            val startLength = spannableStringBuilder.length
            spannableStringBuilder.append(textWithoutMarker)
            spannableStringBuilder.setSpan(spanStyle, startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableStringBuilder.append(text)
        }
    }

    // SpannedString copies the builder's text and spans into an immutable result.
    return SpannedString(spannableStringBuilder)
}

/**
 * Links are tagged first, then the text is split on "$[". For example, "See <a href=x>terms</a>
 * now" becomes "See ", "#!<a href=x>terms</a>", " now". Any "$[" already in the text also acts as
 * a boundary.
 */
fun String.toHtmlStyledText(context: Context, styleIdentifierCharacter: String): SpannedString {
    var text = this

    // The link text must be non-empty and contain no "<", so an anchor with nested tags is not
    // matched.
    val linkRegex = Regex("<a[^>]*>([^<]+)</a>")
    text = linkRegex.replace(text, StyleTagMarker)

    val marker = "$["
    val textParts = text.split(marker)
    val spannedStrings = textParts.map { part ->
        if (part.startsWith("#!")) {
            // The flags overload of Html.fromHtml exists from API 24; older devices use the
            // single-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(part.substring(2), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(part.substring(2))
            }
        } else {
            // Parts outside links still honour the identifier character, styled with
            // Body_M_text_dark_white.
            val spanStyle = TextAppearanceSpan(context, R.style.Body_M_text_dark_white)
            part.applyAppearanceSpan(styleIdentifierCharacter, spanStyle)
        }
    }
    // TextUtils.concat keeps the spans of every Spanned part, so the HTML spans and the appearance
    // spans both survive the fold.
    val spannableStringBuilder = spannedStrings.fold(SpannedString(""))
    { acc: SpannedString, span: Spanned ->
        SpannedString(TextUtils.concat(acc, span))
    }

    return spannableStringBuilder
}

/**
 * Marked segments become bold and colored. The color parameter is a color resource id, resolved
 * through getColor from the app context.
 */
fun String.toBoldColoredText(styleIdentifierCharacter: String = "_", color: Int = R.color.gray_400): SpannedString {
    val textParts = splitStyleSegments(styleIdentifierCharacter)
    val spannableStringBuilder = SpannableStringBuilder()

    for (text in textParts) {
        if (text.startsWith("#!")) {
            val textWithoutMarker = text.substring(2)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Both offsets are read before the append, so they are equal and both spans cover the
            // same range.
            val startLength1 = spannableStringBuilder.length
            val foregroundColorSpan = ForegroundColorSpan(getColor(color))
            val startLength2 = spannableStringBuilder.length

            spannableStringBuilder.append(textWithoutMarker)
            spannableStringBuilder.setSpan(foregroundColorSpan, startLength2, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(boldSpan, startLength1, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableStringBuilder.append(text)
        }
    }

    return SpannedString(spannableStringBuilder)
}

/**
 * Colors only the marked segments, or the whole text when it has no markings.
 */
fun String.toColoredText(styleIdentifierCharacter: String = "_", color: Int = R.color.gray_400): SpannedString {
    val textParts = splitStyleSegments(styleIdentifierCharacter)
    val spannableStringBuilder = SpannableStringBuilder()

    // Example: "abc" gives the single part "abc", so the whole string is colored. An empty string
    // yields no parts and falls through to the loop, producing empty text.
    if(textParts.size == 1 && !textParts[0].contains(styleIdentifierCharacter)) {
        val foregroundColorSpan = ForegroundColorSpan(getColor(color))
        val startLength = spannableStringBuilder.length
        spannableStringBuilder.append(textParts[0])
        spannableStringBuilder.setSpan(foregroundColorSpan, startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } else {
        for(text in textParts) {
            if (text.startsWith("#!")) {
                val textWithoutMarker = text.substring(2)

                val foregroundColorSpan = ForegroundColorSpan(getColor(color))
                val startLength = spannableStringBuilder.length

                spannableStringBuilder.append(textWithoutMarker)
                spannableStringBuilder.setSpan(foregroundColorSpan, startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannableStringBuilder.append(text)
            }
        }
    }

    return SpannedString(spannableStringBuilder)
}

/**
 * Runs the same segment walk as toStyledText but attaches the caller's span. toHtmlStyledText uses
 * it for the parts outside links.
 */
private fun String.applyAppearanceSpan(styleIdentifierCharacter: String, spanStyle: TextAppearanceSpan): SpannedString {
    val textParts = splitStyleSegments(styleIdentifierCharacter)

    val spannableStringBuilder = SpannableStringBuilder()

    for(text in textParts) {
        if (text.startsWith("#!")) {
            val textWithoutMarker = text.substring(2)
            val startLength = spannableStringBuilder.length
            spannableStringBuilder.append(textWithoutMarker)
            spannableStringBuilder.setSpan(spanStyle, startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableStringBuilder.append(text)
        }
    }

    return SpannedString(spannableStringBuilder)
}

/**
 * Marked segments are set in bold; the identifiers are dropped.
 */
fun String.toSpannedText(styleIdentifierCharacter: String = "_"): SpannedString {
    val spannableStringBuilder = SpannableStringBuilder()
    for (text in splitStyleSegments(styleIdentifierCharacter)) {
        if (text.startsWith("#!")) {
            val startLength = spannableStringBuilder.length
            spannableStringBuilder.append(text.substring(2))
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableStringBuilder.append(text)
        }
    }
    return SpannedString(spannableStringBuilder)
}

/**
 * Only a marked segment equal to the localized R.string.premium text is colored, by exact and
 * case-sensitive comparison. Other marked segments lose their identifiers but stay plain. For
 * example, with "Premium", "Go _Premium_ or _Pro_" gives "Go Premium or Pro" with only Premium
 * colored.
 */
fun String.toPremiumText(styleIdentifierCharacter: String = "_", premiumLiteralTextColor: Int = R.color.highlight_1): CharSequence {
    val premiumText = getString2(R.string.premium)
    val textParts = splitStyleSegments(styleIdentifierCharacter)
    val spannableStringBuilder = SpannableStringBuilder()

    for(part in textParts) {
        if (part.startsWith("#!")) {
            val textWithoutMarker = part.substring(2)
            if(textWithoutMarker == premiumText) {
                val foregroundColorSpan = ForegroundColorSpan(getColor(premiumLiteralTextColor))
                val startLength = spannableStringBuilder.length
                spannableStringBuilder.append(textWithoutMarker)
                spannableStringBuilder.setSpan(foregroundColorSpan, startLength, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannableStringBuilder.append(textWithoutMarker)
            }
        } else {
            spannableStringBuilder.append(part)
        }
    }

    return SpannedString(spannableStringBuilder)
}

/**
 * Only a lowercase first character is titlecased, and titlecase may produce more than one
 * character: "ßa" becomes "Ssa". An empty string is returned unchanged.
 */
fun String.capitalizeFirst(): String {
    return if(length > 0) {
        val firstCharacter = get(0)
        (if(firstCharacter.isLowerCase()) firstCharacter.titlecase() else firstCharacter.toString()) + substring(1)
    } else {
        this
    }
}

// Splits around each identifier character, keeping the identifiers, and prefixes
// segments enclosed by a pair of identifiers with "#!" to mark them as styled.
private fun String.splitStyleSegments(styleIdentifierCharacter: String): List<String> {
    // Zero-width lookarounds split before and after every identifier without consuming it, so
    // "a_b" gives "a", "_", "b". The identifier sits inside a character class, so it should be a
    // single character that is literal there.
    val delimiterRegex = "(?<=[$styleIdentifierCharacter])|(?=[$styleIdentifierCharacter])".toRegex()
    val textParts = split(delimiterRegex)
        .filter { it.isNotEmpty() }

    val scrubSegments: MutableList<String> = mutableListOf()
    // Toggles on each identifier. An unmatched opening identifier marks everything after it ("a_b"
    // gives "a", "#!b"). Adjacent identifiers "__" toggle twice and mark nothing.
    var skip = false
    for (segment in textParts) {
        if(segment == styleIdentifierCharacter) {
            skip = !skip
        } else if (segment != styleIdentifierCharacter && skip) {
            scrubSegments += "#!$segment"
        } else {
            scrubSegments += segment
        }
    }

    return scrubSegments
}

/**
 * Strips accents and lowercases both sides in the default locale before the substring test. For
 * example, "Atlético" contains "ATLE". The result is false whenever either side ends up empty.
 */
fun String.containsIgnoreAccents(textToCompare: String): Boolean {
    val textWithoutAccents: CharSequence = StringUtils.stripAccents(this).lowercase(Locale.getDefault())
    val textToCompareWithoutAccents: CharSequence = StringUtils.stripAccents(textToCompare).lowercase(Locale.getDefault())
    return textWithoutAccents.isNotEmpty() && textToCompareWithoutAccents.isNotEmpty() && textWithoutAccents.contains(textToCompareWithoutAccents)
}

/**
 * Wraps every occurrence with wrapper on both sides, ready for the converters above: "a goal" with
 * "goal" and "_" gives "a _goal_". With ignoreCase, the replacement keeps value's case, so "Goal"
 * becomes "_goal_".
 */
fun String.replaceWrapped(value: String, wrapper: String, ignoreCase: Boolean): String {
    return replace(value, value.wrapWith(wrapper), ignoreCase)
}

/**
 * Places the argument on both sides: "x" wrapWith "_" gives "_x_".
 */
infix fun String.wrapWith(string: String): String {
    return "$string$this$string"
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}

/**
 * "%,d" uses the default locale's grouping, so 1234567 becomes "1,234,567" in English. Any
 * IllegalFormatConversionException yields "".
 */
fun Int.formatThousands(): String {
    return try {
        String.format(Locale.getDefault(), "%,d", this)
    } catch (exception: IllegalFormatConversionException) {
        ""
    }
}
