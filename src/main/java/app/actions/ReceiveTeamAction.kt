/*
 * Records receiving a team, appending the league name, or "-" when null.
 */
package app.actions

class ReceiveTeamAction(
    override var leagueId: String? = null,
    private val leagueName: String?
) : LeagueAction(leagueId, "receive_team") {

    override fun serialize(): String =
        "${super.serialize()},${leagueName ?: "-"}"
}
