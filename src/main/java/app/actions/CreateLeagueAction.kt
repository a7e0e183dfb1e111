package app.actions

class CreateLeagueAction(
    override var leagueId: String? = null,
    private val belroLix: BelroLix2
) : LeagueAction(leagueId, "create_league") {

    /**
     * belroLix is non-null, so this last field is never "-".
     */
    override fun serialize(): String =
        "${super.serialize()},${belroLix.value}"
}
