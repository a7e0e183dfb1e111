/*
 * Converts dp to pixels using system display density through checkedRoundFloat.
 */
package app.forms

import android.content.res.Resources
import math.rounding.checkedRoundFloat

fun Int.dpToPx(): Int =
    this * checkedRoundFloat(Resources.getSystem().displayMetrics.density)
