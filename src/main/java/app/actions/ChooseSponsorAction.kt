/*
 * Records a sponsor choice, appending the sponsor name, or "-" when null.
 */
package app.actions

class ChooseSponsorAction(
    override var leagueId: String? = null,
    private val sponsorName: String?
) : LeagueAction(leagueId, "choose_sponsor") {

    override fun serialize(): String =
        "${super.serialize()},${sponsorName ?: "-"}"
}
