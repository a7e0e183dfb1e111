/*
 * Records a saved lineup, appending the player id list as formatted by TextFormatUtils.formatList,
 * then the formation or "-".
 */
package app.actions

import app.util.TextFormatUtils

class SaveMyTeamLineupAction(
    override var leagueId: String? = null,
    private val playerIds: List<String>,
    private val tacticalFormation: String?
) : LeagueAction(leagueId, "save_my_team_lineup") {

    override fun serialize(): String =
        "${super.serialize()},${TextFormatUtils.formatList(playerIds)},${tacticalFormation ?: "-"}"
}
