/*
 * Forwards account-creation interactions to the Facebook app events logger as one of two labelled
 * events. track first filters with isRegistrationEvent, then maps the action title to a label with
 * mapActionToLabel. It records the label through the inherited logTrackedEvent and finally logs
 * the label itself as the Facebook event name; every other event is dropped.
 */
package analytics

import android.content.Context
import app.analytics2.AnalyticsEvent
import com.facebook.appevents.AppEventsLogger
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType

class FacebookAnalyticsTracker(
    context: Context
) : AbstractAnalyticsLogger() {
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    override fun track(event: AnalyticsEvent) {
        // Events that are not INTERACTION, or whose action is not one of the six create-account
        // titles, stop here, so nothing below sees them.
        if (!isRegistrationEvent(event)) return

        val trackData = hashMapOf<String, String>()

        val actionValue = event.getProperties().get(PropertyType.ACTION)
        var actionEventCategory: String? = null

        actionValue?.let {

            // Only the action is copied into trackData; the event's other properties are not
            // passed on.
            actionEventCategory = mapActionToLabel(it)
            trackData[PropertyType.ACTION.propertyName] = actionEventCategory!!
        }

        actionEventCategory?.let {
            logTrackedEvent(
                trackData,
                eventName = event.getEventType().name,
                TRACKER)
            // The label, not the original action title, becomes the Facebook event name, e.g. a
            // CREATE_ACCOUNT_GOOGLE_OK action is logged as "registro OK".
            logger.logEvent(it)

        }
    }

    private fun mapActionToLabel(actionOriginalValue: String): String {
        when {
            actionOriginalValue == EventType.CREATE_ACCOUNT_EMAIL_REQUEST.eventTitle ||
                    actionOriginalValue == EventType.CREATE_ACCOUNT_FACEBOOK.eventTitle ||
                    actionOriginalValue == EventType.CREATE_ACCOUNT_GOOGLE.eventTitle -> return "registro"
            actionOriginalValue == EventType.CREATE_ACCOUNT_EMAIL_REQUEST_OK.eventTitle ||
                    actionOriginalValue == EventType.CREATE_ACCOUNT_FACEBOOK_OK.eventTitle ||
                    actionOriginalValue == EventType.CREATE_ACCOUNT_GOOGLE_OK.eventTitle -> return "registro OK"
        }

        // Not reached for events that pass isRegistrationEvent, since all six titles it accepts
        // are matched above.
        return ""
    }

    protected fun isRegistrationEvent(event: AnalyticsEvent): Boolean {
        return event.getEventType() == CategoryType.INTERACTION &&
                (event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_EMAIL_REQUEST.eventTitle ||
                        event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_EMAIL_REQUEST_OK.eventTitle ||
                        event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_FACEBOOK.eventTitle ||
                        event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_FACEBOOK_OK.eventTitle ||
                        event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_GOOGLE.eventTitle ||
                        event.getProperties().get(PropertyType.ACTION) == EventType.CREATE_ACCOUNT_GOOGLE_OK.eventTitle)
    }

    companion object {
        private const val TRACKER = "Facebook_Analytics"
    }
}
