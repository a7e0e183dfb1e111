/*
 * Notifies comScore of a view for each screen-view event and ignores other categories. The log
 * entry carries only the category name, with no properties.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.comscore.Analytics
import com.zenvivex.laligafantasy.business.analytics.CategoryType

class ComScoreLogger : AbstractAnalyticsLogger() {

  override fun track(event: AnalyticsEvent) {
    if (event.getEventType() == CategoryType.SCREEN_VIEW) {
      logTrackedEvent(HashMap(), event.getEventType().name, "ComScore_Analytics")
      Analytics.notifyViewEvent()
    }
  }

  companion object
}
