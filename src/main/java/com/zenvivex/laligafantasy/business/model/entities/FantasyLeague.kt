/*
 * Models a fantasy league read from JSON and adapts it to the League base type. The overridden
 * League properties read from the nullable serialized fields. id and teamId throw when their
 * source is null, name and sponsorName fall back to empty strings, and the team statistics pass
 * nulls through. kind is derived from privacyType first and the second-round flag second.
 * compareContentsTo extends the base comparison with this class's own fields and compares nested
 * objects by content.
 */
package com.zenvivex.laligafantasy.business.model.entities

import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.LeaguePrivacyType
import com.zenvivex.laligafantasy.business.model.errors.LeagueIdNotFoundException
import com.zenvivex.laligafantasy.business.model.errors.TeamIdNotFoundException
import app.util.ContentComparator

/**
 * Every parameter has a default, so the class can be built with no arguments; isSelected is the
 * only parameter without a SerializedName and goes straight to League.
 */
class FantasyLeague(
    @SerializedName("id")
    val leagueId: String? = null,

    @SerializedName("name")
    val leagueName: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("access")
    val privacyType: LeaguePrivacyType? = null,

    @SerializedName("dfp")
    val dfp: Boolean? = null,

    @SerializedName("type")
    val belroLix: BelroLix? = null,

    @SerializedName("team")
    val team: Team? = null,

    @SerializedName("managersNumber")
    val totalManagersNumber: Int? = null,

    @SerializedName("isSecondRound")
    val secondRound: Boolean = false,

    @SerializedName("isDuplicated")
    val duplicated: Boolean = false,

    @SerializedName("config")
    val configurations: LeagueConfigurations = LeagueConfigurations(),

    @SerializedName("premium")
    val isPremiumLeague: Boolean = false,

    isSelected: Boolean = false,

    ) : League(isSelected) {

    /**
     * These are the three values that the kind getter below can return for this class.
     */
    enum class FantasyLeagueKind : LeagueKind {
        PUBLIC_KIND,
        PRIVATE_KIND,
        SECOND_ROUND_KIND
    }

    /**
     * Prizes need a public league and a non-blank prize description; a null belroLix, prize
     * information or description means no prizes.
     */
    override fun areTherePrizes(): Boolean =
        privacyType == LeaguePrivacyType.PUBLIC
                && !belroLix?.prizeInformation?.description.isNullOrBlank()

    /**
     * Deep copy: belroLix, team and configurations are copied too, so editing the copy leaves
     * this league's nested objects alone.
     */
    override fun getCopy(): FantasyLeague =
        FantasyLeague(
            leagueId,
            leagueName,
            description,
            token,
            privacyType,
            dfp,
            belroLix?.getCopy(),
            team?.getCopy(),
            totalManagersNumber,
            secondRound,
            duplicated,
            configurations.getCopy(),
            isPremiumLeague,
            isSelected
        )

    /**
     * Unlike getCopy() without arguments, this one passes nested objects through by reference, so
     * the result shares belroLix, team and configurations with this league.
     */
    fun getCopy(
        leagueId: String? = this.leagueId,
        leagueName: String? = this.leagueName,
        description: String? = this.description,
        token: String? = this.token,
        privacyType: LeaguePrivacyType? = this.privacyType,
        dfp: Boolean? = this.dfp,
        belroLix: BelroLix? = this.belroLix,
        team: Team? = this.team,
        totalManagersNumber: Int? = this.totalManagersNumber,
        secondRound: Boolean = this.secondRound,
        duplicated: Boolean = this.duplicated,
        configurations: LeagueConfigurations = this.configurations,
        isPremiumLeague: Boolean = this.isPremiumLeague,
        isSelected: Boolean = this.isSelected
    ): FantasyLeague =
        FantasyLeague(
            leagueId,
            leagueName,
            description,
            token,
            privacyType,
            dfp,
            belroLix,
            team,
            totalManagersNumber,
            secondRound,
            duplicated,
            configurations,
            isPremiumLeague,
            isSelected
        )

    /**
     * Reading id throws LeagueIdNotFoundException when leagueId is null, so only read it on
     * leagues that carry an id.
     */
    override val id: String get() {
        return leagueId ?: throw LeagueIdNotFoundException()
    }

    /**
     * Branch order matters: a public league with secondRound true still yields PUBLIC_KIND.
     * SECOND_ROUND_KIND is reached only for non-public leagues, including a null privacyType. For
     * example, null privacyType with secondRound true gives SECOND_ROUND_KIND, and with
     * secondRound false gives PRIVATE_KIND.
     */
    override val kind: LeagueKind get() =
        when {
            privacyType == LeaguePrivacyType.PUBLIC -> FantasyLeagueKind.PUBLIC_KIND
            isSecondRound() -> FantasyLeagueKind.SECOND_ROUND_KIND
            else -> FantasyLeagueKind.PRIVATE_KIND
        }

    override val managersNumber: Int? get() =
        totalManagersNumber

    /**
     * A null leagueName reads as an empty string, as does a missing sponsor name below.
     */
    override val name: String get() =
        leagueName.orEmpty()

    /**
     * Null when belroLix or its assets are missing.
     */
    override val sponsorListItemLogoUrl: String? get() =
        belroLix?.assets?.logoListItem

    override val sponsorName: String get() =
        belroLix?.sponsor?.name.orEmpty()

    /**
     * Throws TeamIdNotFoundException when either team or its id is null.
     */
    override val teamId: String get() {
        return team?.id ?: throw TeamIdNotFoundException()
    }

    /**
     * This and the next three statistics are read from team and are null when no team is attached.
     */
    override val teamMoney: Int? get() =
        team?.teamMoneyLeague

    override val teamPoints: Int? get() =
        team?.teamPoints

    override val teamPosition: Int? get() =
        team?.position

    override val teamPreviousPosition: Int? get() =
        team?.previousPosition

    /**
     * True only when a team exists and its canPunctuate is false; a null team or a null
     * canPunctuate gives false.
     */
    override fun haveConflicts(): Boolean =
        team?.canPunctuate?.not() == true

    fun isDuplicated(): Boolean =
        duplicated

    override fun isPremium(): Boolean =
        isPremiumLeague

    fun isSecondRound(): Boolean =
        secondRound

    override fun compareContentsTo(other: League): Boolean {
        // The cast throws ClassCastException for any other League subclass, so other must be a
        // FantasyLeague.
        other as FantasyLeague
        // Scalars go through areEqual, while belroLix, team and configurations go through
        // areContentsEqual; the && chain stops at the first difference.
        return super.compareContentsTo(other)
                && ContentComparator.areEqual(description, other.description)
                && ContentComparator.areEqual(token, other.token)
                && ContentComparator.areEqual(privacyType, other.privacyType)
                && ContentComparator.areEqual(dfp, other.dfp)
                && ContentComparator.areContentsEqual(belroLix, other.belroLix)
                && ContentComparator.areContentsEqual(team, other.team)
                && ContentComparator.areEqual(secondRound, other.secondRound)
                && ContentComparator.areEqual(duplicated, other.duplicated)
                && ContentComparator.areContentsEqual(configurations, other.configurations)
    }
}
