/*
 * Maps event names to replacement keys loaded from fetched app settings. enable must be called
 * first: it loads redactedEvents and turns redaction on only if at least one group was loaded.
 * After that, redactEventName returns the key whose group lists the name, or the name unchanged.
 * Each entry point bails out early when ErrorReporter reports the object as disabled.
 */
package app.events2

import com.facebook.internal.p0_2
import com.facebook.internal.FetchedAppSettingsManager
import reporting.ErrorReporter
import sdk.FeatureManager

object EventRedactor {
  private var enabled = false
  /**
   * Maps each key to the set of event names it replaces. A later entry with the same key
   * overwrites an earlier one.
   */
  private var redactedEvents: MutableMap<String, HashSet<String>> = HashMap()

  @JvmStatic
  fun enable() {
    if (ErrorReporter.isDisabled(EventRedactor::class.java)) {
      return
    }
    try {
      loadRedactedEvents()
      if (redactedEvents.isNotEmpty()) {
        enabled = true
      }
    } catch (e: Throwable) {
      ErrorReporter.handleThrowable(e, EventRedactor::class.java)
    }
  }

  private fun findRedactedKey(eventName: String): String? {
    if (ErrorReporter.isDisabled(this)) {
      return null
    }
    try {
      // If a name is listed under several keys, the first key in HashMap iteration order wins.
      for (key in redactedEvents.keys) {
        val events = redactedEvents[key]
        if (events != null && events.contains(eventName)) {
          return key
        }
      }
      return null
    } catch (e: Throwable) {
      ErrorReporter.handleThrowable(e, this)
      return null
    }
  }

  private fun loadRedactedEvents() {
    if (ErrorReporter.isDisabled(this)) {
      return
    }
    try {
      // A null response returns before the map is reset, so earlier groups stay.
      val queryResponse = FetchedAppSettingsManager.queryAppSettings(FeatureManager.getApplicationId(), false) ?: return
      try {
        redactedEvents = HashMap()
        val eventsArray = queryResponse.j()
        // Check if eventsArray is null or empty
        if (eventsArray == null || eventsArray.length() == 0) {
          return
        }
        // A malformed entry ends the loop through the catch below, and the groups parsed before it
        // are kept.
        for (i in 0 until eventsArray.length()) {
          val event = eventsArray.getJSONObject(i)
          val hasEventKey = event.has("key")
          val hasEventValue = event.has("value")

          // Check if key and value exist before processing
          if (hasEventKey && hasEventValue) {
            val eventKey = event.getString("key")
            val eventValue = event.getJSONArray("value")
            if (eventKey != null) {
              p0_2.m(eventValue)?.let { redactedEvents[eventKey] = it }
            }
          }
        }
      } catch (_e: Exception) {
        // malformed settings are ignored
      }
    } catch (e: Throwable) {
      ErrorReporter.handleThrowable(e, this)
    }
  }

  @JvmStatic
  fun redactEventName(eventName: String): String? {
    if (ErrorReporter.isDisabled(EventRedactor::class.java)) {
      return null
    }
    try {
      // For example, with {"k": {"a","b"}}, "a" returns "k" and "c" returns "c". Before enabling,
      // every name is returned unchanged.
      if (enabled) {
        val redactedKey = findRedactedKey(eventName)
        if (redactedKey != null) {
          return redactedKey
        }
      }
    } catch (e: Throwable) {
      ErrorReporter.handleThrowable(e, EventRedactor::class.java)
      return null
    }
    return eventName
  }
}
