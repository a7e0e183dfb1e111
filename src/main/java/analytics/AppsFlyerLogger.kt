/*
 * Sends login, account-creation, store-purchase and premium call-to-action events to AppsFlyer.
 * track keeps only the events that isAccountEvent accepts. It renames keys through mapPropertyName
 * and passes every value through mapEventTitle, filling a log map and an AppsFlyer map with the
 * same entries. The event is then logged under its category name and handed to appsFlyerUtils.
 */
package analytics

import android.content.Context
import app.analytics2.AnalyticsEvent
import com.appsflyer.AFInAppEventParameterName
import com.zenvivex.laligafantasy.business.analytics.CategoryType
import com.zenvivex.laligafantasy.business.analytics.EventType
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.utils.appsflyer.AppsFlyerUtils
import org.apache.commons.lang3.StringUtils

class AppsFlyerLogger(private val context: Context, private val appsFlyerUtils: AppsFlyerUtils) : AbstractAnalyticsLogger() {

  /**
   * Swaps the email login and email account-creation titles for fixed AppsFlyer names. Any other
   * value, null included, comes back unchanged.
   */
  private fun mapEventTitle(originalValue: String?): String? {
    var mappedValue = originalValue
    if (originalValue == EventType.LOGIN_EMAIL.eventTitle) {
      mappedValue = "Login_Mail"
    } else if (originalValue == EventType.CREATE_ACCOUNT_EMAIL.eventTitle) {
      mappedValue = "Registro_PreMail"
    }
    return mappedValue
  }

  override fun track(event: AnalyticsEvent) {
    if (isAccountEvent(event)) {
      val appsFlyerEventProperties = HashMap<String, Any?>()
      val logEventProperties = HashMap<String, String?>()
      for ((key, value) in event.getProperties()) {
        val flyerPropertyKey = mapPropertyName(key)
        // mapEventTitle runs on every property value, not only ACTION, so any value equal to one
        // of those two titles is rewritten as well.
        val propertyValueToBeTracked = mapEventTitle(value)
        // Properties whose mapped key is empty go into neither map.
        if (StringUtils.isNotEmpty(flyerPropertyKey)) {
          logEventProperties[flyerPropertyKey] = propertyValueToBeTracked
          appsFlyerEventProperties[flyerPropertyKey] = propertyValueToBeTracked
        }
      }

      logTrackedEvent(logEventProperties, event.getEventType().name, "AppsFlyer_Analytics")
      // The name sent to AppsFlyer is the raw ACTION value, not the mapEventTitle result, while
      // the properties carry the mapped value. A null ACTION skips the send after the event has
      // already been logged.
      event.getProperties()[PropertyType.ACTION].let {
        it?.let { eventTitle -> appsFlyerUtils.logEvent(context, eventTitle, appsFlyerEventProperties) }
      }
    }
  }

  /**
   * Four store-purchase properties map to AppsFlyer's standard in-app parameter names. All other
   * properties keep their own propertyName as the key.
   */
  protected fun mapPropertyName(property: PropertyType): String {
    return when (property) {
      PropertyType.STORE_PRODUCT_ID -> AFInAppEventParameterName.CONTENT_ID
      PropertyType.STORE_PRODUCT_PURCHASE_REVENUE -> AFInAppEventParameterName.REVENUE
      PropertyType.STORE_PRODUCT_PRICE_CURRENCY -> AFInAppEventParameterName.CURRENCY
      PropertyType.STORE_PRODUCT_HAS_BEEN_PURCHASED_ON_A_PRODUCTION_ENVIRONMENT -> AFInAppEventParameterName.VALIDATED
      else -> property.propertyName
    }
  }

  /**
   * Returns true only for interaction, purchase or in-app categories whose ACTION title equals one
   * of the listed events. Those are the login and account-creation attempts with their OK/KO
   * results, a successful store purchase and the two premium call-to-action events. Every other
   * category returns false without reading ACTION.
   */
  protected fun isAccountEvent(event: AnalyticsEvent): Boolean {
    return if (event.getEventType() == CategoryType.INTERACTION || event.getEventType() == CategoryType.PURCHASE
        || event.getEventType() == CategoryType.IN_APP) {
      val eventTitle = event.getProperties()[PropertyType.ACTION]
      (eventTitle == EventType.LOGIN_EMAIL.eventTitle || eventTitle == EventType.LOGIN_EMAIL_OK.eventTitle
          || eventTitle == EventType.LOGIN_EMAIL_KO.eventTitle || eventTitle == EventType.LOGIN_GOOGLE.eventTitle
          || eventTitle == EventType.LOGIN_GOOGLE_OK.eventTitle || eventTitle == EventType.LOGIN_GOOGLE_KO.eventTitle
          || eventTitle == EventType.LOGIN_FACEBOOK.eventTitle || eventTitle == EventType.LOGIN_FACEBOOK_OK.eventTitle
          || eventTitle == EventType.LOGIN_FACEBOOK_KO.eventTitle || eventTitle == EventType.LOGIN_APPLE.eventTitle
          || eventTitle == EventType.LOGIN_APPLE_OK.eventTitle || eventTitle == EventType.LOGIN_APPLE_KO.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_EMAIL.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_EMAIL_REQUEST.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_EMAIL_REQUEST_OK.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_EMAIL_REQUEST_KO.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_GOOGLE.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_GOOGLE_OK.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_GOOGLE_KO.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_FACEBOOK.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_FACEBOOK_OK.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_FACEBOOK_KO.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_APPLE.eventTitle || eventTitle == EventType.CREATE_ACCOUNT_APPLE_OK.eventTitle
          || eventTitle == EventType.CREATE_ACCOUNT_APPLE_KO.eventTitle || eventTitle == EventType.STORE_PURCHASE_PRODUCT_OK.eventTitle
          || eventTitle == EventType.CTA_PREMIUM_CONVERSION.eventTitle || eventTitle == EventType.CTA_PREMIUM_INFO.eventTitle)
    } else false;
  }

  companion object
}
