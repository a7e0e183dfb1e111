/*
 * Records joining a league under the action name "cylerix", appending the non-null BelroLix2
 * value.
 */
package app.actions

class JoinLeagueAction(
    override var leagueId: String? = null,
    private val belroLix: BelroLix2
) : LeagueAction(leagueId, "cylerix") {

    override fun serialize(): String =
        "${super.serialize()},${belroLix.value}"
}
