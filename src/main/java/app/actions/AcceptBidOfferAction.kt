/*
 * Records an accepted bid as a league action, appending player id, player name, bid value and
 * manager balance, each "-" when null.
 */
package app.actions

class AcceptBidOfferAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?,
    private val bidValue: Long?,
    private val managerBalance: Long?
) : LeagueAction(leagueId, "accept_bid_offer") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"},${bidValue ?: "-"},${managerBalance ?: "-"}"
}
