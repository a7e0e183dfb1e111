/*
 * Collects analytics loggers, builds events from user ids and a session timestamp, and forwards
 * those events to the loggers. Events with an empty guest id are held in a priority queue. The
 * next event that carries a guest id copies it onto every held event and joins them. The whole
 * queue is then drained in sequence order to each logger. Screen views take the same path after a
 * screen label is added.
 */
package app.analytics2

import android.util.Pair
import analytics.AbstractAnalyticsLogger
import app.util.AppConstants
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.PriorityQueue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor() {

    private val providers: ArrayList<AbstractAnalyticsLogger> = ArrayList()
    private var eventQueue = PriorityQueue<AnalyticsEvent>()

    fun addProvider(provider: AbstractAnalyticsLogger) {
        providers.add(provider)
    }

    fun resetSequence() {
        AnalyticsEvent.SequenceCounter.reset()
    }

    fun newBuilder(
        eventType: CategoryType,
        userDspId: String,
        userDivisionName: String,
        userPlayerRole: String,
        guestId: String,
        time: Long
    ): AnalyticsEvent.Builder {

        // The broadcaster name is passed in as the app name. The session id joins the guest id and
        // the time, so "g1" and 1700 give "g1_1700".
        val broadcasterName = AppConstants.broadcasterName
        val sessionId = String.format("%s_%d", guestId, time)

        val data = AnalyticsEventData(
            eventType,
            broadcasterName,
            guestId,
            userDspId,
            userDivisionName,
            userPlayerRole,
            sessionId
        )
        return AnalyticsEvent.Builder(data)
    }

    fun trackEvent(event: AnalyticsEvent): Single<OperationState> {

        // Held events have not reached any logger yet.
        if (event.getProperties()[PropertyType.GUEST_ID]!!.isEmpty()) {
            eventQueue.add(event)
        } else {

            if (eventQueue.isNotEmpty()) {

                val newQueue = PriorityQueue<AnalyticsEvent>()
                for (queuedEvent in eventQueue) {
                    val eventProperties = queuedEvent.getProperties()
                    // Only GUEST_ID is overwritten; USER_ID and the other user fields keep what
                    // the builder set.
                    eventProperties[PropertyType.GUEST_ID] = event.getProperties()[PropertyType.GUEST_ID]!!
                    newQueue.add(queuedEvent)
                }
                eventQueue = newQueue
            }

            eventQueue.add(event)

            if (event.getProperties()[PropertyType.GUEST_ID]!!.isNotEmpty()) {
                // poll returns the lowest sequence number first, unlike iterating over the queue.
                // Each event goes to every provider, in the order the providers were added.
                var evt = eventQueue.poll()
                while (evt != null) {
                    providers.forEach {
                        it.track(evt!!)
                    }
                    evt = eventQueue.poll()
                }
            }
        }
        // SUCCESS is returned whether the event was sent or held.
        return Single.just(OperationState.SUCCESS)
    }

    fun trackScreen(
        screenType: ScreenType,
        userDspId: String,
        userDivisionName: String,
        userPlayerRole: String,
        guestId: String,
        time: Long,
        vararg properties: Pair<PropertyType, String>
    ): Single<OperationState> {

        val builder = newBuilder(
            CategoryType.SCREEN_VIEW,
            userDspId,
            userDivisionName,
            userPlayerRole,
            guestId,
            time
        )

        builder.addScreenWithProperties(screenType, properties)
        // Each pair is also stored under its own key after the screen label is set, so a pair
        // keyed SCREEN would replace that label.
        properties.forEach {
            builder.put(it.first, it.second)
        }
        return trackEvent(builder.build())
    }
}
