/*
 * Formats text for display: language-aware placeholder filling, digit extraction, locale-grouped
 * numbers, two-colored words and bracketed lists.
 */
package app.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.util.LocaleUtils.Language.HEBREW_ISRAEL
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class TextFormatUtils : StringUtils() {
    companion object {
        /**
         * For Hebrew the template is split on the literal "s%" and inputs go between the pieces,
         * so "a s% b" with "X" gives "a X b". This needs one more piece than inputs. Other
         * languages use String.format, and a null chain gives null.
         */
        fun formatChain(chain: String?, vararg input: Any) = when {
            LocaleUtils.getLanguage2() == HEBREW_ISRAEL.isoLanguage -> {
                val temp = chain?.split("s%") ?: listOf()
                val res = StringBuilder()
                for (i in input.indices) {
                    res.append(temp[i]).append(input[i])
                }
                res.append(temp[input.size])
                res.toString()
            }
            else -> chain?.let { String.format(it, *input) }
        }

        fun parseDigits(numberAsString: String): Int {
            return try {
                // Digits are gathered in order and all else set aside, so "1.234 pts" gives 1234;
                // with no digits or a value beyond Int, toInt throws and the result is 0.
                val (digits, remaining) = numberAsString.fold(StringBuilder() to StringBuilder()) { acc, c ->
                    if (c.isDigit()) acc.first.append(c)
                    else acc.second.append(c)
                    acc
                }
                val digitsString = digits.toString()
                val remainingString = remaining.toString()
                digitsString.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * %d takes only integral types, so a Float or Double throws; null prints as 0.
         */
        fun formatNumber(number: Number?) = String.format(Locale.getDefault(), "%,d", number ?: 0)

        /** Money amounts, grouped as formatNumber. */
        fun formatMoney(amount: Number?) = formatNumber(amount)

        fun colorWords(word1: String, word2: String, color1: Int, color2: Int): Spannable {
            val result = SpannableString(String.format("%s %s", word1, word2))
            // For "ab" and "cd" the text is "ab cd"; the first span covers 0 to 3, the second 2 to
            // 5.
            result.setSpan(
                ForegroundColorSpan(color1),
                0,
                word1.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.setSpan(
                ForegroundColorSpan(color2),
                word1.length,
                word1.length + word2.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return result
        }

        /**
         * Items are joined by commas without spaces, e.g. "[1,2,3]".
         */
        fun formatList(list: List<Any>) = "[${list.joinToString(",")}]"
    }
}
