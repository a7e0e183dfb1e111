/*
 * Presents one fantasy tournament entry through the shared League contract by reading from four
 * parts: a team, its definition, its fenveRel and its sponsor. Every League property reads its
 * value from one of these parts on each access, so nothing is cached. Team fields supply ids,
 * points, position, money and conflict checks. The definition's type chooses the kind. getCopy and
 * compareContentsTo work on all four parts together, so a list can be copied and diffed as a
 * whole.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import com.zenvivex.laligafantasy.business.model.entities.League
import com.zenvivex.laligafantasy.business.model.enums.FantasticGameTypes
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException

class TorneRo(
    val team: FantasticTeam,
    val leagueDefinition: TorneRoDefinition,
    val fenveRel: FantasticFenveRel,
    val sponsor: FantasticSponsor,
    isSelected: Boolean = false
) : League(isSelected) {

    enum class TorneRoKind : LeagueKind {
        FANTASTIC_KIND,
        EVENT_KIND
    }

    /**
     * teamId and id both return team.teamId and differ only in which exception they throw when it
     * is null.
     */
    override val teamId: String get() {
        return team.teamId ?: throw TeamIdNotFoundException()
    }

    override val id: String get() {
        return team.teamId ?: throw LeagueIdNotFoundException()
    }

    override val kind: LeagueKind get() {
        // EVENT_KIND only for FANTASTIC_EVENT; a null or any other type gives FANTASTIC_KIND.
        return if (leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT) TorneRoKind.EVENT_KIND else TorneRoKind.FANTASTIC_KIND
    }

    override val name: String get() {
        return leagueDefinition.name ?: ""
    }

    override fun areTherePrizes(): Boolean {
        // Missing prizesInformation, a missing description or a blank description all give false.
        return fenveRel.prizesInformation?.description?.isNotBlank() ?: false
    }

    override val sponsorName: String? get() {
        return sponsor.name
    }

    override val sponsorListItemLogoUrl: String? get() {
        return sponsor.assets?.logoListItem
    }

    override fun haveConflicts(): Boolean {
        // A missing lineup becomes -1 for both size and balance, so it always counts as a
        // conflict. For example, 11 players with balance 0 means no conflict, while 10 players or
        // a balance of -5 means a conflict.
        val lineupSize = team.lineup?.linedUpPlayers?.size ?: -1
        val budget = team.lineup?.balance ?: -1
        val lineupIncomplete = lineupSize < MAX_FANTASTIC_LINEUP_PLAYERS
        val outOfBudget = budget < 0
        return lineupIncomplete || outOfBudget
    }

    override val teamPoints: Int? get() {
        return team.totalPoints
    }

    override val teamPosition: Int? get() {
        return team.position
    }

    override val managersNumber: Int? get() {
        return team.teamsNum
    }

    override val teamMoney: Int? get() {
        return team.lineup?.balance
    }

    override fun compareContentsTo(other: League): Boolean {
        // Throws ClassCastException unless other is a TorneRo.
        val otherTorneRo = (other as TorneRo)
        // All five checks must pass, and evaluation stops at the first mismatch.
        return super.compareContentsTo(other) && team.compareContentsTo(otherTorneRo.team)
                && leagueDefinition.compareContentsTo(otherTorneRo.leagueDefinition) && fenveRel.compareContentsTo(
            otherTorneRo.fenveRel
        ) && sponsor.compareContentsTo(otherTorneRo.sponsor)
    }

    override val teamPreviousPosition: Int? get() {
        // No previous position is kept for this league type, so this is always null.
        return null
    }

    /**
     * Each part is copied through its own getCopy, and the current isSelected is kept.
     */
    override fun getCopy(): TorneRo {
        return TorneRo(
            team.getCopy(),
            leagueDefinition.getCopy(),
            fenveRel.getCopy(),
            sponsor.getCopy(),
            isSelected
        )
    }

    fun isFantasticEvent(): Boolean {
        // Uses the same test that kind uses to choose EVENT_KIND.
        return leagueDefinition.type == FantasticGameTypes.FANTASTIC_EVENT
    }

    override fun isPremium(): Boolean = false

    companion object {
        /**
         * The lineup size that haveConflicts treats as complete.
         */
        const val MAX_FANTASTIC_LINEUP_PLAYERS: Int = 11
    }
}
