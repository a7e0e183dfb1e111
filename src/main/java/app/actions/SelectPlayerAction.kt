/*
 * Records selecting a player, appending player id and name, each "-" when null.
 */
package app.actions

class SelectPlayerAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?
) : LeagueAction(leagueId, "select_player") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"}"
}
