/*
 * Numeric codes written as the first field of serialized events: 1 navigation, 2 action.
 */
package app.actions

enum class EventType2(val code: Int) {
    NAVIGATION(1),
    ACTION(2)
}
