/*
 * Base for analytics sinks: subclasses implement track and may call logTrackedEvent, which writes
 * one verbose log entry only when the build flag is on. That entry shows the source, the event
 * name, the property count and one key -> value line per property.
 */
package analytics

import app.analytics2.AnalyticsEvent
import app.resources.BuildConfig2
import com.zenvivex.laligafantasy.business.logger.Logger
import org.apache.commons.lang3.StringUtils

abstract class AbstractAnalyticsLogger {
  abstract fun track(event: AnalyticsEvent)

  protected fun logTrackedEvent(properties: Map<String, String?>, eventName: String, analyticsSourceName: String) {
    if (BuildConfig2.ANALYTICS_LOGS_ENABLED) {
      // An empty event name is logged as a fixed placeholder instead.
      val eventNameToBeLogged = if (StringUtils.isEmpty(eventName)) "EVENT_NAME" else eventName
      val logMessage = StringBuilder("Track Event - ")
      logMessage.append(analyticsSourceName).append(": ").append(eventNameToBeLogged)
      logMessage.append("(").append(properties.size).append(")").append("\n")
      for (key in properties.keys) {
        val value = properties[key]
        logMessage.append(key).append(" -> ").append(value).append("\n")
      }

      Logger.v(logMessage.toString())
    }
  }
}
