/*
 * Abbreviates counts to plain, thousands ("k") or millions ("M") form.
 */
package app.util

import java.text.DecimalFormat

class NumberFormatter {

    companion object {

        fun formatCount(rawNumber: Int): String {

            return when {
                rawNumber < 1000 -> rawNumber.toString()
                // Integer division truncates first, so 1999 gives "1k" and 2500000 gives "2M".
                rawNumber < 1000000 -> DecimalFormat("#,###.##").format(rawNumber / 1000) + "k"
                else -> DecimalFormat("#,###.##").format(rawNumber / 1000000) + "M"
            }
        }
    }
}
