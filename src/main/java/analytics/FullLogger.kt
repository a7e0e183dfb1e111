/*
 * Writes every event, of any category, to the verbose log with all its properties. Unlike
 * logTrackedEvent, it does not check the analytics-log build flag.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.zenvivex.laligafantasy.business.logger.Logger

class FullLogger : AbstractAnalyticsLogger() {

  override fun track(event: AnalyticsEvent) {
    val logMessage = StringBuilder("Track Event - FullLogger_Analytics: ")
    logMessage.append(event.getEventType()).append("\n")
    for ((key, value) in event.getProperties()) {
      logMessage.append("Event Property: ").append(key).append(" -> ").append(value).append("\n")
    }

    Logger.v(logMessage.toString())
  }

  companion object
}
