/*
 * Enumerates week-boundary markers, each holding its name as a private string value.
 */
package app.util

enum class WeekBoundary(private val value: String){
    START_WEEK("START_WEEK"),
    END_WEEK("END_WEEK"),
    NOTHING("NOTHING");

    companion object {
        private val byValue = SubscriptionStatus.values().associateBy(SubscriptionStatus::value)
    }
}
