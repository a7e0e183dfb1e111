/*
 * Writes a one-line verbose log per event: the category, then only the SCREEN and ACTION values in
 * the map's iteration order. It logs whatever the analytics-log build flag says.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.logger.Logger

class SimplifiedLogger : AbstractAnalyticsLogger() {

  override fun track(event: AnalyticsEvent) {
    val logMessage = StringBuilder()
    logMessage.append("SimplifiedLogger_Analytics: ").append(event.getEventType())
    for ((key, value) in event.getProperties()) {
      if (key == PropertyType.SCREEN || key == PropertyType.ACTION) {
        logMessage.append(" -> ").append(value)
      }
    }

    Logger.v(logMessage.toString())
  }

  companion object
}
