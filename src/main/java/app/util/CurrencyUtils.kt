/*
 * Turns a nullable price and ISO currency code into display text: two decimals with locale
 * grouping, then the currency symbol with no space, or "-" for a null price.
 */
package app.util

import android.annotation.TargetApi
import android.icu.util.Currency
import android.os.Build
import android.os.Build.VERSION.SDK_INT

class CurrencyUtils() {
    companion object {
        /**
         * From API N up the symbol comes from ICU Currency; below that only USD, EUR and GBP get
         * symbols, and other codes show as given.
         */
        @TargetApi(25)
        private fun getCurrencySymbol(isoCode: String?) = when (SDK_INT) {
            in Build.VERSION_CODES.N..Int.MAX_VALUE -> Currency.getInstance(isoCode).symbol!!
            else -> when (isoCode) {
                "USD" -> "$"
                "EUR" -> "€"
                "GBP" -> "£"
                else -> isoCode ?: "-"
            }
        }

        fun formatPrice(price: Float?, currencyIsoCode: String?) =
            if (price != null) "${String.format("%,.2f", price)}${getCurrencySymbol(currencyIsoCode)}"
            else "-"
    }
}
