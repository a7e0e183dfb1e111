package app.util

/**
 * Money amounts shown with thousands grouping in the default locale; null shows as 0.
 */
object MoneyFormatter {

    fun format(amount: Number?): String = TextFormatUtils.formatNumber(amount)

    fun formatNumber(amount: Number?): String = TextFormatUtils.formatNumber(amount)
}
