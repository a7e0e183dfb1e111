/*
 * Records withdrawing an offer on a player, appending player id and name, "-" for nulls.
 */
package app.actions

class RemoveOfferAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?
) : LeagueAction(leagueId, "remove_offer") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"}"
}
