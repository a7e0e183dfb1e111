/*
 * Top-level wrappers that forward to RoundingBase, with the same NaN and range handling.
 */
package math.rounding

fun checkedRoundDouble(value: Double): Int {
    return RoundingBase.checkedRoundDouble(value)
}

fun checkedRoundFloat(value: Float): Int {
    return RoundingBase.checkedRoundFloat(value)
}
