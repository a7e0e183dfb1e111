/*
 * Drops deprecated app events and deprecated event parameters using rules parsed from the app's
 * fetched settings. enable() sets the enabled flag and loads the rules. filterParameters and
 * filterEvents do nothing until enable() has run. Every public method first returns early when
 * ErrorReporter reports this class disabled, and passes any thrown error to ErrorReporter instead
 * of to the caller. Loading reads a JSON object keyed by event name. Entries flagged
 * is_deprecated_event go into deprecatedEvents, and every other entry becomes a
 * DeprecatedParamRule.
 */
package app.events

import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import errors.ErrorReporter
import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkConfig

object DeprecatedParamFilter {
  /**
   * Per-event parameter rules, replaced as a whole each time a non-empty settings string parses.
   */
  private val deprecatedParamRules: MutableList<DeprecatedParamRule> = ArrayList()
  /**
   * Names of events to drop whole. In this object it is only ever added to.
   */
  private val deprecatedEvents: MutableSet<String> = HashSet()
  private var enabled = false

  @JvmStatic
  fun enable() {
    if (ErrorReporter.isDisabled(DeprecatedParamFilter::class.java)) {
      return
    }
    try {
      // The flag is set before loading, so the filters run even if loading returns early or
      // throws. In that case they apply whatever rules already exist, possibly none.
      enabled = true
      loadDeprecatedRules()
    } catch (e: Throwable) {
      ErrorReporter.handleError(e, DeprecatedParamFilter::class.java)
    }
  }

  @Synchronized
  private fun loadDeprecatedRules() {
    if (ErrorReporter.isDisabled(this)) {
      return
    }
    try {
      val applicationId: String = SdkConfig.getApplicationId()
      // Returns without touching the rules when no settings are available for this application id.
      val fetchedAppSettings: FetchedAppSettings =
        FetchedAppSettingsManager.queryAppSettings(applicationId, false) ?: return
      val rulesJson: String = fetchedAppSettings.k() ?: return
      // An empty rules string keeps the previously loaded rules.
      if (!rulesJson.isEmpty()) {
        val ruleJSON = JSONObject(rulesJson)
        // Clearing happens only after the JSON parsed, so malformed JSON keeps the old rules.
        // Example: {"buy":{"deprecated_param":["a","b"]},"old":{"is_deprecated_event":true}} gives
        // the rule buy→[a,b] and adds old to deprecatedEvents.
        deprecatedParamRules.clear()
        val iter = ruleJSON.keys()
        while (iter.hasNext()) {
          val eventName: String = iter.next()
          // A value that is not an object makes getJSONObject throw, which ends the load and keeps
          // the rules built so far.
          val eventJSON: JSONObject = ruleJSON.getJSONObject(eventName) ?: continue
          if (eventJSON.optBoolean("is_deprecated_event")) {
            deprecatedEvents.add(eventName)
          } else {
            val deprecatedParamsJson: JSONArray? = eventJSON.optJSONArray("deprecated_param")

            val deprecatedParams = ArrayList<String>()
            // The rule starts with an empty list, so an entry without deprecated_param removes
            // nothing.
            val newRule = DeprecatedParamRule(eventName, deprecatedParams)
            if (deprecatedParamsJson != null) {
              val convertedParams: List<String> =
                com.facebook.internal.Utility.convertJSONArrayToList(deprecatedParamsJson)
              newRule.setDeprecatedParams(convertedParams)
            }
            deprecatedParamRules.add(newRule)
          }
        }
      }
    } catch (e: Exception) {
      // malformed settings leave the rules as they are
    } catch (t: Throwable) {
      ErrorReporter.handleError(t, this)
    }
  }

  @JvmStatic
  fun filterParameters(parameters: MutableMap<String, String>, eventName: String) {
    if (ErrorReporter.isDisabled(DeprecatedParamFilter::class.java)) {
      return
    }
    try {
      if (!enabled) {
        return
      }
      // Keys are copied so that removing from parameters does not disturb the iteration.
      val paramKeys: List<String> = ArrayList<String>(parameters.keys)
      // A snapshot of the rules, so a concurrent reload that clears the list cannot break this
      // loop.
      val rules = ArrayList<DeprecatedParamRule>(deprecatedParamRules)
      for (rule in rules) {
        if (rule.getEventName() != eventName) {
          continue
        }
        // Example: with parameters {a, c} and the rule [a, b] for this event, only c remains.
        for (key in paramKeys) {
          if (rule.getDeprecatedParams().contains(key)) {
            parameters.remove(key)
          }
        }
      }
    } catch (t: Throwable) {
      ErrorReporter.handleError(t, DeprecatedParamFilter::class.java)
    }
  }

  @JvmStatic
  fun filterEvents(events: MutableList<AppEvent>) {
    if (ErrorReporter.isDisabled(DeprecatedParamFilter::class.java)) {
      return
    }
    try {
      if (!enabled) {
        return
      }
      // Removal goes through the iterator, so the list can shrink during the loop.
      val iter = events.iterator()
      while (iter.hasNext()) {
        val event: AppEvent = iter.next()
        if (deprecatedEvents.contains(event.f())) {
          iter.remove()
        }
      }
    } catch (t: Throwable) {
      ErrorReporter.handleError(t, DeprecatedParamFilter::class.java)
    }
  }

  /**
   * Pairs an event name with the parameter names to strip. The setter replaces the whole list.
   */
  class DeprecatedParamRule constructor(
    private var eventName: String,
    private var deprecateParams: List<String>,
  ) {
    fun getDeprecatedParams(): List<String> {
      return deprecateParams
    }

    fun getEventName(): String {
      return eventName
    }

    fun setDeprecatedParams(deprecatedParams: List<String>) {
      this.deprecateParams = deprecatedParams
    }
  }
}
