/*
 * Sends screen views and other tracked events to Firebase Analytics, translating each property to
 * a Firebase parameter name. track checks the inherited filters, builds a Bundle and a parallel
 * string map from the properties, and adds the fixed GTM parameter. It reports the map through
 * logTrackedEvent and then logs the bundle under a name derived from the event's category. The
 * language user property is set once, when the tracker is built.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.util.LocaleUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import exceptions.IllegalOperationException

class FirebaseAnalyticsTracker(context: Context) : AnalyticsFilter() {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        firebaseAnalytics.setUserProperty("language", LocaleUtils.getLanguage2())
    }

    override fun track(event: AnalyticsEvent) {
        // An event goes on if either filter accepts it.
        if(!shouldTrackScreen(event) && !shouldTrackEvent(event)) return

        val bundle = Bundle()
        val trackData = hashMapOf<String, String>()
        event.getProperties().forEach {
            val key = toParamName(it.key)
            // Properties that toParamName maps to "" are left out of both the bundle and the map.
            if(key.isNotBlank()) {
                if (it.key == PropertyType.SCREEN) {
                    val hierarchyKey = toParamName(PropertyType.HIERARCHY)

                    if (hierarchyKey.isNotBlank()) {
                        // For a screen property, the pairs from screenHierarchy are written before
                        // screenName itself, so a pair that uses the key screenName is overwritten
                        // by the screen value.
                        for (pair: Pair<String, String> in screenHierarchy(hierarchyKey, it.value)) {
                            trackData[pair.first] = pair.second
                            bundle.putString(pair.first, pair.second)
                        }
                    }
                }
                trackData[key] = it.value
                bundle.putString(key, it.value)
            }
        }

        // Written after the loop, so it replaces any property that maps to the same name.
        trackData[PropertyType.GTM.propertyName] = GTM_ID
        bundle.putString(PropertyType.GTM.propertyName, GTM_ID)

        logTrackedEvent(
            trackData,
            eventName = event.getEventType().name,
            TRACKER)

        // toFirebaseEventName runs after logTrackedEvent, so an unmapped category is still
        // reported there before the exception leaves track.
        firebaseAnalytics.logEvent(toFirebaseEventName(event.getEventType()), bundle)
    }

    /**
     * Example: an ACTION value of "Save" ends up in the bundle as eventAction = "Save".
     */
    protected fun toParamName(property: PropertyType): String {
        return when(property) {
            PropertyType.USER_ID -> "userId"
            PropertyType.USER_TYPE -> "userType"
            PropertyType.GUEST_ID -> "guestId"
            PropertyType.REGISTERED_USER_ID -> "registeredUserId"
            PropertyType.SESSION_ID -> "sessionId"
            PropertyType.CLIENT_ID -> "clientId"
            PropertyType.APP_VERSION -> "appVersion"
            PropertyType.EVENT_TICKS -> "ticks"
            PropertyType.EVENT_TIME -> "eventTime"
            PropertyType.EVENT_SEQUENCE -> "eventSequence"
            PropertyType.LANGUAGE -> "language"
            PropertyType.HIERARCHY -> "hierarchy"
            PropertyType.SCREEN -> "screenName"
            PropertyType.SEASON -> "seasonId"
            PropertyType.FANTASY_LEAGUE_MODE -> "fantasyLeagueMode"
            PropertyType.FANTASY_LEAGUE_TYPE -> "fantasyBelroLix"
            PropertyType.FANTASY_LEAGUE_ID -> "fantasyLeagueId"
            PropertyType.FANTASY_TEAM_ID -> "calsaTorId"
            PropertyType.FANTASY_PLAYER_ID -> "fantasyPlayerId"
            PropertyType.FANTASY_TEAM_RIVAL_ID -> "calsaTorRivalId"
            PropertyType.FANTASY_REGION_ID -> "fantasyRegionId"
            PropertyType.CATEGORY -> "eventCategory"
            PropertyType.ACTION -> "eventAction"
            PropertyType.LABEL -> "eventLabel"
            PropertyType.BROADCASTER_ID -> "broadcasterId"
            PropertyType.DEVICE_ID -> "Device ID"
            PropertyType.SECTION -> "section"
            else -> ""
        }
    }

    /**
     * PROFILE and INTERACTION share one Firebase event name; any other category throws
     * IllegalOperationException.
     */
    private fun toFirebaseEventName(categoryType: CategoryType): String {
        return when(categoryType) {
            CategoryType.SCREEN_VIEW -> "openScreen"

            CategoryType.PURCHASE -> "purchase"

            CategoryType.PROFILE,
            CategoryType.INTERACTION -> "interaction"

            CategoryType.IN_APP -> "in-app"


        else -> throw IllegalOperationException()
        }
    }

    companion object {
        private const val TRACKER = "Firebase_Analytics"
        private const val GTM_ID = "GTM-XXXXXXX_v4"
    }
}
