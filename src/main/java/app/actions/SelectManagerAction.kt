/*
 * Records selecting a manager, appending the manager id, or "-" when null.
 */
package app.actions

class SelectManagerAction(
    override var leagueId: String? = null,
    private val managerId: String?
) : LeagueAction(leagueId, "select_manager") {

    override fun serialize(): String =
        "${super.serialize()},${managerId ?: "-"}"
}
