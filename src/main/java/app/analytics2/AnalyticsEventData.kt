/*
 * Holds the per-event user and session values that AnalyticsEvent.Builder reads. Its DeviceInfo2
 * companion supplies app, device, locale and clock values, computed fresh on each call.
 */
package app.analytics2

import android.os.Build
import app.dialogs.DateFormatter
import app.util.LocaleUtils
import app.util.MiscUtils
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AnalyticsEventData @Inject constructor(
    private val categoryType: CategoryType,
    private val appName: String,
    private val guestId: String,
    private val registeredUserId: String,
    private val divisionName: String,
    private val playerName: String,
    private val sessionId: String,
) {

    fun getAppName(): String {
        return appName
    }

    fun getBroadcasterId(): String {
        return ""
    }

    fun getCategoryType(): CategoryType {
        return categoryType
    }

    fun getGuestId(): String {
        return guestId
    }

    fun getPlayerName(): String {
        return playerName
    }

    /**
     * The builder checks this before the guest id, and a non-empty value marks the user as
     * registered.
     */
    fun getRegisteredUserId(): String {
        return registeredUserId
    }

    fun getSeason(): String {
        return "93"
    }

    fun getSessionId(): String {
        return sessionId
    }

    fun getDivisionName(): String = divisionName

    companion object DeviceInfo2 {
        fun getEventTicks() = MiscUtils.getCurrentTimeMillis()

        /**
         * Asks MiscUtils for a "utc" formatting, while getHour reads the device's local calendar.
         */
        fun getEventTime() =
            MiscUtils.formatCurrentTime("utc")

        fun getAppVersion() = "5.2.1.1"

        fun getOperatingSystemVersion(): String = Build.VERSION.RELEASE

        fun getWeekDay() = DateFormatter.getWeekdayName(Date())

        /**
         * Uses the default time zone and a zero-padded 24-hour clock, so 9:05 pm gives "21:05".
         */
        fun getHour(): String {
            val cal: Calendar = Calendar.getInstance()
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val min = cal.get(Calendar.MINUTE)
            return String.format(Locale.getDefault(), "%02d:%02d", hour, min)
        }

        fun getDevice() = "Android"

        fun getLanguage() = LocaleUtils.getLanguage2()

        fun getClientId() = "YOUR_CLIENT_ID"
    }
}
