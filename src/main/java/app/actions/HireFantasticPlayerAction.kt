/*
 * Records hiring a player, appending id, name, market value and manager balance; a null number
 * prints as "-", not zero.
 */
package app.actions

class HireFantasticPlayerAction(
    override var leagueId: String? = null,
    private val playerId: String?,
    private val playerName: String?,
    private val playerMarketValue: Long?,
    private val managerBalance: Long?
) : LeagueAction(leagueId, "hire_fantastic_player") {

    override fun serialize(): String =
        "${super.serialize()},${playerId ?: "-"},${playerName ?: "-"},${playerMarketValue ?: "-"},${managerBalance ?: "-"}"
}
