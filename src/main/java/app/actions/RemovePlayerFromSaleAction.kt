/*
 * Records taking a player off sale, appending player id and name, each "-" when null.
 */
package app.actions

class RemovePlayerFromSaleAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?
) : LeagueAction(leagueId, "remove_player_from_sale") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"}"
}
