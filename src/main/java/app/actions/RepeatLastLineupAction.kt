/*
 * Records reusing the last lineup, appending the manager balance, or "-" when it is null.
 */
package app.actions

class RepeatLastLineupAction(
    override var leagueId: String? = null,
    private val managerBalance: Long?
) : LeagueAction(leagueId, "repeat_last_lineup") {

    override fun serialize(): String =
        "${super.serialize()},${managerBalance ?: "-"}"
}
