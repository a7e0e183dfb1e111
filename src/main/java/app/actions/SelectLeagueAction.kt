/*
 * Records selecting a league, appending its name, or "-" when null.
 */
package app.actions

class SelectLeagueAction(
    override var leagueId: String? = null,
    private val leagueName: String?
) : LeagueAction(leagueId, "select_league") {

    override fun serialize(): String =
        "${super.serialize()},${leagueName ?: "-"}"
}
