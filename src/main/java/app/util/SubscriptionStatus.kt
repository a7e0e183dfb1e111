/*
 * Enumerates subscription states, each carrying a string value equal to its name.
 */
package app.util

enum class SubscriptionStatus(val value: String) {
    SUBSCRIBED("SUBSCRIBED"),
    UNSUBSCRIBED("UNSUBSCRIBED"),
    NOTHING("NOTHING");

    companion object {
        private val byValue = values().associateBy(SubscriptionStatus::value)
    }
}
