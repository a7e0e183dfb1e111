/*
 * Builds analytics events as property maps and numbers them in the order their builders are
 * created. A Builder fills its map with event, device, session and user values as soon as it is
 * constructed, and takes the next number from the shared SequenceCounter. Callers then add screen
 * or extra properties and call build. The event compares by that number, so a priority queue hands
 * events out oldest first. The counter restarts at 1 after a reset or after more than 30 minutes
 * without an event.
 */
package app.analytics2

import android.util.Pair
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import org.apache.commons.lang3.StringUtils

class AnalyticsEvent private constructor(private val eventType: CategoryType, private val properties: MutableMap<PropertyType, String>) : Comparable<AnalyticsEvent> {

    fun getEventType(): CategoryType = eventType

    /**
     * The event's own map, so the tracker can fill in the guest id of events held back without one.
     */
    fun getProperties(): MutableMap<PropertyType, String> = properties

    /**
     * Held-back events leave the tracker's queue in the order they were numbered.
     */
    override fun compareTo(other: AnalyticsEvent): Int = sequence().compareTo(other.sequence())

    /**
     * Reads the number the builder stored. A missing or non-numeric value counts as 0, so such an
     * event sorts ahead of numbered ones: "7" gives 7, "x" gives 0.
     */
    private fun sequence() = properties[PropertyType.EVENT_SEQUENCE]?.toIntOrNull() ?: 0

    class Builder(private val mAnalyticsEventData: AnalyticsEventData) {
        /**
         * A later put for the same key replaces the earlier value, so anything added after
         * construction overrides the defaults from populateProperties.
         */
        private val properties = HashMap<PropertyType, String>()

        /**
         * Defaults, including the sequence number, are captured when the builder is created, not
         * when build is called.
         */
        init {
            populateProperties()
        }

        private fun populateProperties() {
            put(PropertyType.EVENT_NAME, mAnalyticsEventData.getCategoryType().name)
            put(PropertyType.EVENT_SEQUENCE, SequenceCounter.next().toString())

            val deviceInfo = AnalyticsEventData.DeviceInfo2
            put(PropertyType.EVENT_TIME, deviceInfo.getEventTime())
            put(PropertyType.EVENT_TICKS, deviceInfo.getEventTicks())
            put(PropertyType.APP_VERSION, deviceInfo.getAppVersion())
            put(PropertyType.OPERATING_SYSTEM_VERSION, deviceInfo.getOperatingSystemVersion())

            put(PropertyType.WEEK_DAY, deviceInfo.getWeekDay())
            put(PropertyType.HOUR, deviceInfo.getHour())
            put(PropertyType.DEVICE, deviceInfo.getDevice())
            put(PropertyType.LANGUAGE, deviceInfo.getLanguage())
            put(PropertyType.CLIENT_ID, deviceInfo.getClientId())
            put(PropertyType.BROADCASTER_ID, mAnalyticsEventData.getBroadcasterId())
            put(PropertyType.SEASON, mAnalyticsEventData.getSeason())

            // Guest & registered user properties
            if (StringUtils.isNotEmpty(mAnalyticsEventData.getRegisteredUserId())) {
                put(PropertyType.USER_TYPE, "Registered")
                put(PropertyType.GUEST_ID, mAnalyticsEventData.getGuestId())
                put(PropertyType.APP_GUEST_ID, mAnalyticsEventData.getGuestId())
                put(PropertyType.REGISTERED_USER_ID, mAnalyticsEventData.getRegisteredUserId())
                put(PropertyType.USER_ID, mAnalyticsEventData.getRegisteredUserId())
                put(PropertyType.DIVISION, mAnalyticsEventData.getDivisionName())
                put(PropertyType.IS_LOGGED, "true")
                if (StringUtils.isNotEmpty(mAnalyticsEventData.getPlayerName())) {
                    put(PropertyType.PLAYER, mAnalyticsEventData.getPlayerName())
                }
            } else if (StringUtils.isNotEmpty(mAnalyticsEventData.getGuestId())) {
                put(PropertyType.USER_TYPE, "Guest")
                put(PropertyType.GUEST_ID, mAnalyticsEventData.getGuestId())
                put(PropertyType.USER_ID, mAnalyticsEventData.getGuestId())
                put(PropertyType.IS_LOGGED, "false")
            }

            put(PropertyType.APP_NAME, mAnalyticsEventData.getAppName())
            put(PropertyType.SESSION_ID, mAnalyticsEventData.getSessionId())
        }

        /**
         * A null value is dropped, so it leaves any earlier value for the key in place. Accents
         * are stripped, so "Café" is stored as "Cafe".
         */
        fun put(property: PropertyType, value: String?): Builder {
            if (value != null) {
                val finalValue = StringUtils.stripAccents(value)
                properties[property] = finalValue
            }
            return this
        }

        fun addScreen(screen: ScreenType): Builder {
            put(PropertyType.SCREEN, screen.title)
            return this
        }

        /**
         * Appends the value of one matching pair to the screen title, with the pair chosen by
         * screen type. For example, STORE_PRODUCT_DETAIL with a STORE_PRODUCT_ID pair of "42"
         * gives the title followed by "42". All other screens get the bare title.
         */
        fun addScreenWithProperties(screen: ScreenType, properties: Array<out Pair<PropertyType, String>>): Builder {

            // Uses the first pair whose key matches. If none matches, this call leaves SCREEN
            // unset.
            fun Builder.addScreenProperty(property: PropertyType): Builder {
                properties.forEach {
                    if (it.first == property) {
                        put(PropertyType.SCREEN, screen.title + it.second)
                        return this
                    }
                }
                return this
            }

            when (screen) {
                ScreenType.MOST_RECENT_NEWS_LIST_ITEM -> addScreenProperty(PropertyType.NEWS_ID)
                ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_STANDINGS_RIVAL_TEAM_SQUAD,
                ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SQUAD,
                ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MY_TEAM_SCORE,
                ScreenType.HISTORICAL_VALUE_PLAYER_DETAIL_MARKET -> addScreenProperty(PropertyType.TIME_PERIOD)
                ScreenType.HELP_HOW_TO_PLAY -> addScreenProperty(PropertyType.TUTORIAL_STEP)

                ScreenType.STORE_PRODUCT_DETAIL -> addScreenProperty(PropertyType.STORE_PRODUCT_ID)
                ScreenType.STORE_PURCHASE_PRODUCT_RESULT_OK -> addScreenProperty(PropertyType.STORE_PRODUCT_ID)
                ScreenType.STORE_PURCHASE_PRODUCT_RESULT_KO -> addScreenProperty(PropertyType.STORE_PRODUCT_ID)

                else -> {
                    put(PropertyType.SCREEN, screen.title)
                }
            }

            return this
        }

        /**
         * The event receives the builder's own map rather than a copy, so later puts through this
         * builder still change the event.
         */
        fun build() =
            AnalyticsEvent(mAnalyticsEventData.getCategoryType(), properties)
    }

    companion object SequenceCounter {
        private var sessionStartTime = System.currentTimeMillis()
        private var sequenceNumber = 1

        private fun next(): Int {
            // This is an idle timeout. sessionStartTime is refreshed on every call, so numbering
            // restarts only when more than 1,800,000 ms pass between two events.
            if (System.currentTimeMillis() - sessionStartTime > 1000 * 60 * 30) { // timeout de 30 minutos
                reset()
            }
            // Returns the value from before the increment, so the first event after a reset gets
            // 1.
            val counter = sequenceNumber
            sequenceNumber++
            sessionStartTime = System.currentTimeMillis()
            return counter
        }

        fun reset() {
            sessionStartTime = System.currentTimeMillis()
            sequenceNumber = 1
        }
    }
}
