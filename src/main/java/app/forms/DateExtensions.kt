/*
 * Compares two dates by formatting each with DateFormatter.formatDateByLocale and parsing the
 * result back. The pattern comes from the current language, so only the fields that survive this
 * round trip decide the answer.
 */
package app.forms

import app.dialogs.DateFormatter
import app.util.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.isAfter(date: Date): Boolean {
    val pattern = if(LocaleUtils.getLanguage2() == LocaleUtils.Language.SPANISH_SPAIN.isoLanguage) "dd/MM/yyyy" else "yy-MM-dd"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val thisDate = simpleDateFormat.parse(DateFormatter.formatDateByLocale(this))
    val otherDate = SimpleDateFormat(pattern, Locale.getDefault()).parse(DateFormatter.formatDateByLocale(date))
    return thisDate?.after(otherDate) ?: false
}
