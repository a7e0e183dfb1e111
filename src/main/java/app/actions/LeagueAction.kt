/*
 * Serializes as type code, timestamp, leagueId or "-", then action name; subclasses append more
 * fields.
 */
package app.actions

sealed class LeagueAction(private var initialLeagueId: String?, actionName: String) :
    LeagueEvent(EventType2.ACTION, leagueId = initialLeagueId, name = actionName) {

    /**
     * Each subclass overrides this var, so serialize reads its current value, not the one passed
     * at construction.
     */
    abstract var leagueId: String?

    override fun serialize(): String = "${type.code},$timestamp,${leagueId ?: "-"},$name"
}
