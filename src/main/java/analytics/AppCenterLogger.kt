/*
 * Forwards screen views and selected interaction-type events to App Center Analytics. track first
 * asks the shouldTrackScreen and shouldTrackEvent checks whether the event qualifies. It then
 * picks one of two App Center event names from the category and renames each property through
 * mapPropertyName, dropping any with no mapping. Finally it logs the result and sends it with
 * Analytics.trackEvent.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.microsoft.appcenter.analytics.Analytics
import exceptions.IllegalOperationException
import org.apache.commons.lang3.StringUtils

class AppCenterLogger : AnalyticsFilter() {

  override fun track(event: AnalyticsEvent) {
    if (shouldTrackScreen(event) || shouldTrackEvent(event)) {
      // Interaction, purchase, in-app and profile categories share one App Center name. Any other
      // category throws IllegalOperationException, so a category that passes the checks but is not
      // listed here fails the call.
      val eventName = when (event.getEventType()) {
        CategoryType.INTERACTION, CategoryType.PURCHASE,
        CategoryType.IN_APP, CategoryType.PROFILE -> "Mdp.Apps.Android.Interaction"
        CategoryType.SCREEN_VIEW -> "Mdp.Apps.Android.ScreenView"
        else -> throw IllegalOperationException()
      }
      val eventProperties = HashMap<String, String>()
      for (key in event.getProperties().keys) {
        val appCenterPropertyKey = mapPropertyName(key)
        if (StringUtils.isNotEmpty(appCenterPropertyKey)) {
          // A null value is sent as an empty string, because the map handed to App Center holds
          // only non-null strings.
          val appCenterPropertyValue = event.getProperties()[key] ?: ""
          eventProperties[appCenterPropertyKey] = appCenterPropertyValue
        }
      }

      logTrackedEvent(eventProperties, eventName, "AppCenter_Analytics")
      Analytics.trackEvent(eventName, eventProperties)
    }
  }

  /**
   * Translates known property types to App Center keys. Every other type returns an empty string,
   * which track treats as the signal to leave that property out.
   */
  protected fun mapPropertyName(property: PropertyType): String {
    return when (property) {
      PropertyType.USER_ID -> "Mdp.UserId"
      PropertyType.USER_TYPE -> "Mdp.UserType"
      PropertyType.GUEST_ID -> "Mdp.GuestId"
      PropertyType.REGISTERED_USER_ID -> "Mdp.RegisteredUserId"
      PropertyType.SESSION_ID -> "Mdp.SessionId"
      PropertyType.CLIENT_ID -> "Mdp.ClientId"
      PropertyType.APP_VERSION -> "Mdp.AppVersion"
      PropertyType.EVENT_TICKS -> "Mdp.Ticks"
      PropertyType.EVENT_TIME -> "Mdp.EventTime"
      PropertyType.EVENT_SEQUENCE -> "Mdp.EventSequence"
      PropertyType.LANGUAGE -> "Mdp.Language"
      PropertyType.SCREEN -> "Mdp.ScreenName"
      PropertyType.SEASON -> "Mdp.SeasonId"
      PropertyType.FANTASY_LEAGUE_MODE -> "Mdp.FantasyLeagueMode"
      PropertyType.FANTASY_LEAGUE_TYPE -> "Mdp.FantasyBelroLix"
      PropertyType.FANTASY_LEAGUE_ID -> "Mdp.FantasyLeagueId"
      PropertyType.FANTASY_TEAM_ID -> "Mdp.CalsaTorId"
      PropertyType.FANTASY_PLAYER_ID -> "Mdp.FantasyPlayerId"
      PropertyType.FANTASY_TEAM_RIVAL_ID -> "Mdp.CalsaTorRivalId"
      PropertyType.FANTASY_REGION_ID -> "Mdp.FantasyRegionId"
      PropertyType.ACTION -> "Mdp.Action"
      PropertyType.LABEL -> "Mdp.Label"
      else -> ""
    }
  }

  companion object
}
