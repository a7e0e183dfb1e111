/*
 * Parses server timestamps and turns dates, periods and time spans into display strings. Almost
 * every public formatter goes through parseDate, which tries two ISO-8601 patterns, and most
 * return a fixed placeholder such as "-/-/-" or "-/- · -:-" instead of throwing when the input is
 * null or unparsable. Each call builds its own SimpleDateFormat, so no formatter instance is
 * shared between calls. It also builds the September-to-August list of season months and a styled
 * span for a saved date.
 */
package app.dialogs

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.TextAppearanceSpan
import app.forms.getString2
import org.apache.commons.lang3.StringUtils
import app.util.ContentComparator
import app.util.LocaleUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.FantasyMonth
import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {

    /**
     * Joins non-zero parts: a count of 1 uses the singular resource alone, larger counts get the
     * number, a space and the plural resource. For 2 years, 3 months and 4 days the result is "2
     * years, 3 months and 4 days" in the resource texts. When days is 0, the years-to-months joint
     * is the "and" resource as stored, with no spaces added here. All zeros give an empty string.
     */
    private fun buildDurationText(years: Int, months: Int, days: Int, context: Context): String {
        val dobText = StringBuilder()

        if (years == 1) {
            dobText.append(context.getString(R.string.year))
        } else if (years > 1) {
            dobText.append(years).append(" ").append(context.getString(R.string.years))
        }

        if (dobText.isNotEmpty() && (months > 0 || days > 0)) {
            val separator =
                if (days < 1) context.getString(R.string.and) else ", "
            dobText.append(separator)
        }

        if (months == 1) {
            dobText.append(context.getString(R.string.month))
        } else if (months > 1) {
            dobText.append(months).append(" ").append(context.getString(R.string.months))
        }

        if (dobText.isNotEmpty() && days > 0) {
            dobText.append(" ").append(context.getString(R.string.and)).append(" ")
        }

        if (days == 1) {
            dobText.append(context.getString(R.string.day))
        } else if (days > 1) {
            dobText.append(days).append(" ").append(context.getString(R.string.days))
        }

        return dobText.toString()
    }

    /**
     * Takes a zero-based Calendar month, so Calendar.SEPTEMBER (8) with 2024 gives "2024-09", the
     * "yyyy-MM" shape that getMonthName parses.
     */
    private fun formatMonthYear(monthIndex: Int, yearNumber: Int): String {
        // Format as "YYYY-MM" with a 1-based month
        return String.format(Locale.getDefault(), "%d-%02d", yearNumber, monthIndex + 1)
    }

    /**
     * No zero padding is applied, so 5 March 2024 becomes "2024-3-5".
     */
    private fun formatCalendarDate(calendarDate: Calendar): String {
        val year = calendarDate.get(Calendar.YEAR)
        val month = calendarDate.get(Calendar.MONTH) + 1
        val day = calendarDate.get(Calendar.DAY_OF_MONTH)
        return "$year-$month-$day"
    }

    /**
     * First tries offsets such as "+01:00" without fractional seconds; on failure it logs a
     * warning and retries with milliseconds. The X zone letter needs API 24, so older devices use
     * Z, which expects offsets such as "+0100". A null input yields null without parsing; if both
     * patterns fail, the error is logged and null is returned.
     */
    fun parseDate(sDate: String?): Date? =
        try {
            sDate?.let {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
                sdf.parse(it)
            }
        } catch (e: Exception) {
            Logger.w(e)
            try {
                sDate?.let {
                    val sdf = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
                    } else {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    }
                    sdf.parse(it)
                }
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }

    /**
     * When parseDate fails, ZonedDateTime.parse from ThreeTenBP gets a second try. It throws on
     * null or bad text, and that exception is caught here, as is any other, giving "-/-/-".
     * DateFormat.getInstance formats in the short date and time style of the default locale.
     */
    fun formatDate(sDate: String?): String {
        return try {
            val date =
                parseDate(sDate) ?: org.threeten.bp.DateTimeUtils.toDate(org.threeten.bp.ZonedDateTime.parse(sDate).toInstant())
            return date?.let {
                DateFormat.getInstance().format(it)
            } ?: "-/-/-"
        } catch (e: Exception) {
            Logger.e(e)
            "-/-/-"
        }
    }

    /**
     * Appends an "h" suffix, so 18:30 becomes "18:30h".
     */
    private fun formatTime(date: Date?): String {
        val timeFormat = "HH:mm"
        return SimpleDateFormat(timeFormat, Locale.getDefault()).let {
            date?.let { hourTime ->
                it.format(hourTime) + "h"
            } ?: "- : -"
        }
    }

    /**
     * Expects "yyyy-MM" input such as "2024-09" and returns the full month name in the default
     * locale. A null or unparsable input gives an empty string; only ParseException is caught.
     */
    fun getMonthName(date: String?): String {
        val sdfInput = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val sdfOutput = SimpleDateFormat("MMMM", Locale.getDefault())

        return try {
            val date = date?.let { sdfInput.parse(it) }
            date?.let { sdfOutput.format(it) }
        } catch (e: ParseException) {
            Logger.w(e)
            null
        } ?: ""
    }

    /**
     * January through August belong to the season that began the previous September. In March 2025
     * the list runs from September 2024 to August 2025; in October 2024 it runs from September
     * 2024 to August 2025 as well. The twelve entries are in season order, and each month_N
     * resource uses the zero-based Calendar index of its month.
     */
    fun getFantasyMonths(): MutableList<FantasyMonth> {
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonthIndex = now.get(Calendar.MONTH)

        // Determine which season we are in.
        val isSecondHalfOfSeason = currentMonthIndex in Calendar.JANUARY..Calendar.AUGUST

        val months: MutableList<FantasyMonth> = mutableListOf()

        // Adjust years based on the flag
        val startYear = if (isSecondHalfOfSeason) currentYear - 1 else currentYear
        val endYear = if (isSecondHalfOfSeason) currentYear else currentYear + 1

        months.add(
            FantasyMonth(
                getString2(R.string.month_8),
                formatMonthYear(Calendar.SEPTEMBER, startYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_9),
                formatMonthYear(Calendar.OCTOBER, startYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_10),
                formatMonthYear(Calendar.NOVEMBER, startYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_11),
                formatMonthYear(Calendar.DECEMBER, startYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_0),
                formatMonthYear(Calendar.JANUARY, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_1),
                formatMonthYear(Calendar.FEBRUARY, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_2),
                formatMonthYear(Calendar.MARCH, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_3),
                formatMonthYear(Calendar.APRIL, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_4),
                formatMonthYear(Calendar.MAY, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_5),
                formatMonthYear(Calendar.JUNE, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_6),
                formatMonthYear(Calendar.JULY, endYear)
            )
        )
        months.add(
            FantasyMonth(
                getString2(R.string.month_7),
                formatMonthYear(Calendar.AUGUST, endYear)
            )
        )

        return months
    }

    /**
     * java.time is used from API 26 and the ThreeTenBP backport below that; both read the same
     * fields. "P1Y2M" gives 1 year and 2 months, and "P2W" gives 14 days. Invalid text throws from
     * Period.parse and is not caught here.
     */
    fun formatIsoPeriod(iso8601Period: String, context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val period = Period.parse(iso8601Period)
            buildDurationText(period.years, period.months, period.days, context)
        } else {
            val period = org.threeten.bp.Period.parse(iso8601Period)
            buildDurationText(period.years, period.months, period.days, context)
        }
    }

    /**
     * A minimum resolution of 0 lets results such as "in 30 seconds" or "5 minutes ago" through.
     * The inner return leaves the function directly; null or unparsable input gives "-".
     */
    fun getRelativeTime(sDate: String?): CharSequence {
        if (sDate == null) return "-"
        return parseDate(sDate)?.let {
            val now = Date()
            return DateUtils.getRelativeTimeSpanString(it.time, now.time, 0);
        } ?: "-"
    }

    /**
     * Uses formatCalendarDate, so the result is unpadded, for example "2024-3-5".
     */
    fun getTodayString(): String {
        val today = Calendar.getInstance()
        return formatCalendarDate(today)
    }

    /**
     * "EEEE" gives the full weekday name in the default locale; a null date gives "-".
     */
    fun getWeekdayName(date: Date?): String {
        val weekdayFormat = "EEEE"
        return SimpleDateFormat(weekdayFormat, Locale.getDefault()).let {
            date?.let { hourTime ->
                it.format(hourTime)
            }
        } ?: "-"
    }

    /**
     * Locale.ENGLISH makes weekday and month abbreviations such as "Tue, 05 Mar 2024 18:30:00 GMT"
     * match on any device locale. Only ParseException is caught.
     */
    fun parseHttpDate(strDate: String): Date? =
        try {
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(strDate)
        } catch (e: ParseException) {
            Logger.e(e)
            null
        }

    /**
     * Keeps the last two digits of a four-digit year, so 2024 becomes "24"; a shorter formatted
     * year makes substring throw.
     */
    fun getYearShort(date: Date): String {
        val yearFormat = "yyyy"
        var sdf = SimpleDateFormat(yearFormat, Locale.getDefault())
        val year = sdf.format(date)
        return year.substring(2, 4)
    }

    /**
     * Compares the relative-time strings of the two inputs, so two null or unparsable inputs both
     * give "-" and count as equal.
     */
    fun isSameDay(date1: String?, date2: String?): Boolean {
        return getRelativeTime(date1) == getRelativeTime(date2)
    }

    /**
     * Calendar.add adjusts the year and clamps the day, so 31 August 2024 becomes 29 February 2024
     * and is returned as "2024-2-29".
     */
    fun getDateSixMonthsAgo(): String {
        return Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.let {
            formatCalendarDate(it)
        }
    }

    /**
     * Both a null and an unparsable input give the "-/- · -:-" placeholder.
     */
    fun formatDayMonth(sDate: String?): String {
        val sdf = SimpleDateFormat("dd/MM", Locale.getDefault())
        return sDate?.let {
            val date = parseDate(it)
            date?.let { sdf.format(it) }
        } ?: "-/- · -:-"
    }

    fun formatDayShortMonth(date: Date?): String {
        val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "-/- · -:-"
    }

    fun formatDayMonthSlash(date: Date?): String {
        val sdf = SimpleDateFormat("dd/MM", Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "-/- · -:-"
    }

    fun formatDateLocalized(sDate: String?): String {
        val dayMonthYear = DateFormat.getDateInstance(DateFormat.LONG)
        return sDate?.let {
            val date = parseDate(it)
            date?.let { dayMonthYear.format(it) }
        } ?: "-/-/-"
    }

    fun formatDateString(sDate: String?): String {
        return formatDateByLocale(parseDate(sDate))
    }

    /**
     * When LocaleUtils reports the Spain Spanish language, 5 March 2024 prints as "05/03/2024";
     * otherwise it prints as "24-03-05".
     */
    fun formatDateByLocale(date: Date?): String {
        val pattern =
            if (LocaleUtils.getLanguage2() == LocaleUtils.Language.SPANISH_SPAIN.isoLanguage) {
                "dd/MM/yyyy"
            } else {
                "yy-MM-dd"
            }
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "-/-/-"
    }

    fun formatWeekdayDayMonth(date: Date?): String {
        val sdf = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "-/- · -:-"
    }

    fun formatShortWeekdayDay(date: Date?): String {
        val sdf = SimpleDateFormat("EEE d", Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "-/- · -:-"
    }

    /**
     * The absolute difference is truncated to whole days, so 36 hours gives 1 and argument order
     * does not matter.
     */
    fun daysBetween(aDate: Long, bDate: Long): Long {
        return TimeUnit.DAYS.convert(
            Math.abs(aDate - bDate),
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Up to 24 hours, inclusive, remain shown as hours, minutes and seconds: 3,723,000 ms gives
     * "01:02:03", and exactly 24 hours gives "24:00:00". Longer spans are truncated to whole days:
     * 30 hours gives the one-day string, and 49 hours puts 2 into the days format. Past dates give
     * "00:00:00".
     */
    fun formatCountdown(date: Date): String {
        val now = Date().time
        val distribution = date.time - now

        if (distribution <= 0) return "00:00:00"

        return if (distribution <= 24 * 60 * 60 * 1000) {
            val hours = TimeUnit.MILLISECONDS.toHours(distribution)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                distribution - TimeUnit.HOURS.toMillis(hours)
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                distribution - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
            )
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            val days = TimeUnit.MILLISECONDS.toDays(distribution)
            if (days == 1L)
                getString2(R.string.duplicate_leagues_one_day_left)
            else
                String.format(getString2(R.string.duplicate_leagues_days_left), days)
        }
    }

    /**
     * Gives lines such as "Today · 18:30h" or the weekday form; StringUtils.capitalize uppercases
     * the first character, which matters for locales whose weekday names are lowercase.
     */
    fun formatDateTimeLine(rawDate: String?): String {
        if (rawDate.isNullOrBlank()) return "-/- · -:-"
        val day = formatRelativeDay(rawDate, shouldShowWeekDay = true)
        val hhmmLabeled = formatTimeOf(rawDate)
        val result = "$day · $hhmmLabeled"
        return StringUtils.capitalize(result)
    }

    /**
     * The match, today and tomorrow (now plus 24 hours) are all reduced to "dd/MM" strings and
     * compared with ContentComparator.areEqual. If the date does not parse, the placeholder goes
     * through the same checks and is what ends up returned.
     */
    fun formatRelativeDay(rawDate: String?, shouldShowWeekDay: Boolean = false): String {
        if (rawDate.isNullOrBlank()) return "-/-"
        val date = parseDate(rawDate)
        val now = Date()
        val tomorrow = Date(now.time + 24 * 60 * 60 * 1000)
        val matchDateStandard = formatDayMonthSlash(date)
        val todayStandard = formatDayMonthSlash(now)
        val tomorrowStandard = formatDayMonthSlash(tomorrow)

        return when {
            ContentComparator.areEqual(matchDateStandard, todayStandard) -> getString2(R.string.today)

            ContentComparator.areEqual(matchDateStandard, tomorrowStandard) ->
                getString2(R.string.tomorrow)

            shouldShowWeekDay -> formatWeekdayDayMonth(date)

            else -> matchDateStandard
        }
    }

    /**
     * Takes the short years of the previous season's startDuplicationDate and endDate, giving for
     * example "24/25"; either date missing or unparsable gives "-/-/-".
     */
    fun formatSeasonRange(season: SeasonResponse): String {
        val start = parseDate(season.previous.startDuplicationDate)
        val end = parseDate(season.previous.endDate)
        return if (start != null && end != null) {
            val startYear = getYearShort(start)
            val endYear = getYearShort(end)
            "$startYear/$endYear"
        } else "-/-/-"
    }

    /**
     * Uses a dot separator, so 18:30 gives "18.30h".
     */
    fun formatTimeHours(date: Date?): String {
        val sdf = SimpleDateFormat("HH.mm", Locale.getDefault())
        return date?.let { String.format("%sh", sdf.format(it)) } ?: "-.-"
    }

    /**
     * A null or unparsable input gives "- : -" through formatTime.
     */
    fun formatTimeOf(sDate: String?): String {
        return parseDate(sDate).let {
            formatTime(it)
        }
    }

    fun formatTimeOnly(date: Date?): String {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return date?.let { sdf.format(it) } ?: "- : -"
    }

    /**
     * Hours are not wrapped at 24, so 90,061,000 ms gives "25:01:01".
     */
    fun formatDuration(timeInMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(
            timeInMillis - TimeUnit.HOURS.toMillis(hours)
        )
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            timeInMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
        )
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * The string resource marks with "_" where the light-styled tail begins. The marker is removed
     * to build the displayed text, with the locale date and the time filled in. The tail from the
     * first "_" onward is formatted with the same arguments to measure its length. That many
     * trailing characters get the light style.
     */
    fun buildSaveDateSpan(
        context: Context,
        date: String
    ): Spannable {
        val separator = "_"

        val completeFormat: String =
            getString2(R.string.lineup_save_date_with_line_break)

        val highlightedText = formatDateString(date)
        val unchangedText = formatTimeOnly(parseDate(date))

        // The format must use arguments that still resolve when only the tail is formatted,
        // because the tail below is formatted with both values.
        val mergedFormat = completeFormat.replace(separator, "")
        val spanText = String.format(mergedFormat, highlightedText, unchangedText)

        // If the format has no "_", hidden stays empty, its formatted length is 0 and the span
        // covers nothing at the end of the text.
        var i = 0

        var hidden = ""

        // The part of the format from the first separator on gets the light text style
        while (i < completeFormat.length) {
            if (completeFormat[i] == '_') {
                hidden = completeFormat.substring(i)
                break
            }
            i++
        }

        // Spannable build
        val formattedUnchangedTextLength = String.format(hidden, highlightedText, unchangedText).length
        val spannableString = SpannableString(spanText)

        spannableString.setSpan(TextAppearanceSpan(context, R.style.Body_L_text_light_400), spanText.length - formattedUnchangedTextLength, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString

    }

}
