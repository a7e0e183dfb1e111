/*
 * Records selling a player, appending id, name, sell price and manager balance, with "-" for any
 * null value.
 */
package app.actions

class SellFantasticPlayerAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?,
    private val sellPrice: Long?,
    private val managerBalance: Long?
) : LeagueAction(leagueId, "sell_fantastic_player") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"},${sellPrice ?: "-"},${managerBalance ?: "-"}"
}
