/*
 * Records a denied bid offer by appending player id and name, each written as "-" when null.
 */
package app.actions

class DenyBidOfferAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?
) : LeagueAction(leagueId, "deny_bid_offer") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"}"
}
