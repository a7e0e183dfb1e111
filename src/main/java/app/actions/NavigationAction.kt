/*
 * Records visiting a screen, using its screenName as the event name with type code 1.
 */
package app.actions

class NavigationAction(
    val leagueId: String? = null,
    private val screen: Screen
) : LeagueEvent(EventType2.NAVIGATION, leagueId = leagueId, name = screen.screenName) {

    override fun serialize(): String = "${type.code},$timestamp,${leagueId ?: "-"},$name"
}
