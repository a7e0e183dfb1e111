/*
 * Rounds a Double or Float to the nearest Int, rejecting NaN with IllegalArgumentException.
 */
package math.rounding

class RoundingBase {
    companion object {
        // Values outside the Int range are clamped to Int.MAX_VALUE / Int.MIN_VALUE.
        @JvmStatic
        fun checkedRoundDouble(d: Double): Int {
            if (d.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (d > 2.147483647E9) {
                return Int.MAX_VALUE
            } else {
                return if (d < -2.147483648E9) Int.MIN_VALUE else Math.round(d).toInt()
            }
        }

        @JvmStatic
        fun checkedRoundFloat(f: Float): Int {
            if (f.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                // Math.round(Float) already returns an Int saturated at the Int bounds, so no
                // range check is needed.
                return Math.round(f)
            }
        }
    }
}
