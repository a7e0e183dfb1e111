/*
 * Abstract base for league entries shown in selectable lists. Subclasses supply the id, display
 * fields, team figures and the premium, conflict and prize flags. This class implements the two
 * checks that list updates use: compareIdTo decides whether two entries are the same league by id
 * alone, and compareContentsTo decides whether anything displayed differs. Both checks read id,
 * and compareContentsTo also reads teamId, so either check can throw whatever those getters throw.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableSelectable

/**
 * isSelected goes to RecyclerViewableSelectable, and compareContentsTo compares it, so a selection
 * change alone counts as a content change.
 */
abstract class League(
    isSelected: Boolean
) : RecyclerViewableSelectable<League>(
    isSelected
) {

    interface LeagueKind

    @get:Throws(LeagueIdNotFoundException::class)
    abstract val id: String
    abstract val name: String
    abstract val kind: LeagueKind
    abstract val sponsorListItemLogoUrl: String?
    abstract val sponsorName: String?
    abstract val teamMoney: Int?
    abstract val teamPoints: Int?
    abstract val teamPreviousPosition: Int?
    abstract val teamPosition: Int?
    abstract val managersNumber: Int?
    abstract override fun getCopy(): League

    /**
     * May throw TeamIdNotFoundException; compareContentsTo reads it only after every earlier field
     * has matched.
     */
    @get:Throws(TeamIdNotFoundException::class)
    abstract val teamId: String

    abstract fun haveConflicts(): Boolean
    abstract fun isPremium(): Boolean
    abstract fun areTherePrizes(): Boolean

    override fun compareIdTo(other: League): Boolean {
        return ContentComparator.areEqual(this.id, other.id)
    }

    /**
     * The && chain stops at the first mismatch, so later getters and the overridable flag methods
     * run only while all earlier fields are equal.
     */
    override fun compareContentsTo(other: League): Boolean {
        return ContentComparator.areEqual(this.id, other.id)
                && ContentComparator.areEqual(this.name, other.name)
                && ContentComparator.areEqual(this.kind, other.kind)
                && ContentComparator.areEqual(this.isPremium(), other.isPremium())
                && ContentComparator.areEqual(this.sponsorListItemLogoUrl, other.sponsorListItemLogoUrl)
                && ContentComparator.areEqual(this.sponsorName, other.sponsorName)
                && ContentComparator.areEqual(this.haveConflicts(), other.haveConflicts())
                && ContentComparator.areEqual(this.teamMoney, other.teamMoney)
                && ContentComparator.areEqual(this.teamPoints, other.teamPoints)
                && ContentComparator.areEqual(this.teamPreviousPosition, other.teamPreviousPosition)
                && ContentComparator.areEqual(this.teamPosition, other.teamPosition)
                && ContentComparator.areEqual(this.managersNumber, other.managersNumber)
                && ContentComparator.areEqual(this.areTherePrizes(), other.areTherePrizes())
                && ContentComparator.areEqual(this.teamId, other.teamId)
                && ContentComparator.areEqual(this.isSelected, other.isSelected)
    }
}
