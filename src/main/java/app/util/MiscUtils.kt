/*
 * Small Android helpers: a display name for a Uri, a string resource in a chosen language, and the
 * current time as text or epoch milliseconds.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.provider.OpenableColumns
import androidx.annotation.StringRes
import app.util.LocaleUtils.Language
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MiscUtils {
    /**
     * A content Uri with a context returns the first resolver row's display name. Otherwise, or
     * with no row, it returns the text after the last '/' of the path, e.g. "a.pdf" for
     * "/docs/a.pdf", or "" with no path.
     */
    fun Uri.getFileName(context: Context?): String {
        if (this.scheme == "content" && context != null) {
            val cursor = context.contentResolver.query(this, null, null, null, null)

            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        return this.path?.run { substring(lastIndexOf('/') + 1) } ?: ""
    }

    fun getLocalizedString(context: Context, language: Language, @StringRes messageId: Int): String =
        context.createConfigurationContext(context.getLocalizedConfiguration(language)).resources.getString(messageId)

    /**
     * The configuration is copied before setLocale, so the caller's context keeps its locale; only
     * the language code is set, not the country.
     */
    private fun Context.getLocalizedConfiguration(language: Language): Configuration {
        val configuration = Configuration(this.resources.configuration)
        configuration.setLocale(Locale(language.isoLanguage))
        return configuration
    }

    fun formatCurrentTime(timezone: String): String {
        // ZZZZZ prints the zone offset with a colon, such as "+01:00", in the given time zone.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone(timezone)
        return simpleDateFormat.format(Date())
    }

    fun getCurrentTimeMillis(): String = System.currentTimeMillis().toString()
}
