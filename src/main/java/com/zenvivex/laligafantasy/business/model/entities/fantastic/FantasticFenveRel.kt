/*
 * Holds one link between a league definition and a sponsor as read by Gson, whose @SerializedName
 * keys map JSON names such as id and sponsorId onto differently named properties. Every property
 * is nullable with a null default, so a missing key leaves null instead of failing. As a
 * RecyclerViewable, compareIdTo says whether two instances are the same item, compareContentsTo
 * says whether that item's data differs, and getCopy gives an instance with separate nested
 * objects.
 */
package com.zenvivex.laligafantasy.business.model.entities.fantastic

import app.util.ContentComparator
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.entities.PrizesInfo
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class FantasticFenveRel(
    @SerializedName("id")
    val fenveRelId: Int? = null,
    @SerializedName("leagueDefinitionId")
    val leagueDefinitionId: Int? = null,
    @SerializedName("sponsorId")
    val fantasticSponsorId: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("shirtDescription")
    val shirtDescription: String? = null,
    @SerializedName("prizesInformation")
    val prizesInformation: PrizesInfo? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("userAction")
    val userAction: FantasticFenveRelUserAction? = null
) : RecyclerViewable<FantasticFenveRel> {
    /**
     * fenveRelId is left to compareIdTo. prizesInformation counts only through its title
     * and description, so a change elsewhere in it is not seen here.
     */
    override fun compareContentsTo(other: FantasticFenveRel): Boolean {
        // Each check returns false at the first mismatch. shirtDescription is not among the
        // checked fields, so two instances that differ only there compare as equal content.
        if (!ContentComparator.areEqual(leagueDefinitionId, other.leagueDefinitionId))
            return false
        if (!ContentComparator.areEqual(fantasticSponsorId, other.fantasticSponsorId))
            return false
        if (!ContentComparator.areEqual(description, other.description))
            return false
        if (!ContentComparator.areEqual(prizesInformation?.title, other.prizesInformation?.title))
            return false
        if (!ContentComparator.areEqual(prizesInformation?.description, other.prizesInformation?.description))
            return false
        if (!ContentComparator.areEqual(fantasticSponsorId, other.fantasticSponsorId))
            return false
        if (!ContentComparator.areEqual(createdAt, other.createdAt))
            return false
        if (!ContentComparator.areEqual(updatedAt, other.updatedAt))
            return false
        // userAction goes through areContentsEqual, unlike the scalar fields above.
        return ContentComparator.areContentsEqual(userAction, other.userAction)
    }

    /**
     * Items are matched by fenveRelId alone, not by leagueDefinitionId or
     * fantasticSponsorId.
     */
    override fun compareIdTo(other: FantasticFenveRel): Boolean {
        return ContentComparator.areEqual(fenveRelId, other.fenveRelId)
    }

    /**
     * The data-class copy alone would share prizesInformation and userAction with this instance.
     * Replacing them with their getCopy results keeps the copy's nested objects apart from the
     * original's.
     */
    override fun getCopy() = copy(
        prizesInformation = prizesInformation?.getCopy(),
        userAction = userAction?.getCopy()
    )
}
