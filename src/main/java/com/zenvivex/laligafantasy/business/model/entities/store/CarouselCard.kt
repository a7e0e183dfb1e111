/*
 * Carousel card read from JSON by Gson, with linked entities attached afterwards through four
 * mutable body properties. RecyclerViewable list diffing uses compareIdTo and compareContentsTo,
 * and getCopy carries both the JSON fields and the attached entities. The hand-written equals and
 * hashCode cover only the ten constructor fields.
 */
package com.zenvivex.laligafantasy.business.model.entities.store

import com.google.gson.annotations.SerializedName
import app.util.ContentComparator
import com.zenvivex.laligafantasy.business.model.entities.BelroLix
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticEventMatchDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.TorneRoDefinition
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable

data class CarouselCard(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("active")
    val active: Int?,
    @SerializedName("cardType")
    val cardType: CarouselItemTypes?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("leagueDefinitionId")
    val leagueDefinitionId: Int?,
    @SerializedName("sponsorId")
    val sponsorId: Int?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("text")
    val text: List<CarouselItemText>?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
) : RecyclerViewable<CarouselCard> {

    /**
     * Declared outside the constructor, so data-class copy() and the hand-written equals and
     * hashCode ignore this property and the three below; only compareContentsTo and getCopy carry
     * them.
     */
    var leagueDefinition: TorneRoDefinition? = null

    var eventMatchDefinition: FantasticEventMatchDefinition? = null

    var fantasticSponsor: FantasticSponsor? = null

    var belroLix: BelroLix? = null

    /**
     * Two cards count as the same list item when their ids match, whatever their content.
     */
    override fun compareIdTo(other: CarouselCard): Boolean =
        ContentComparator.areEqual(this.id, other.id)

    /**
     * Leaves out id and also compares the text list and the four attached entities by content. A
     * changed leagueDefinition therefore marks the card as changed even when equals still returns
     * true.
     */
    override fun compareContentsTo(other: CarouselCard): Boolean {
        return ContentComparator.areEqual(this.active, other.active) &&
                ContentComparator.areEqual(this.cardType, other.cardType) &&
                ContentComparator.areEqual(this.createdAt, other.createdAt) &&
                ContentComparator.areEqual(this.endDate, other.endDate) &&
                ContentComparator.areEqual(this.leagueDefinitionId, other.leagueDefinitionId) &&
                ContentComparator.areEqual(this.sponsorId, other.sponsorId) &&
                ContentComparator.areEqual(this.startDate, other.startDate) &&
                ContentComparator.areListContentsEqual(this.text, other.text) &&
                ContentComparator.areEqual(this.updatedAt, other.updatedAt) &&
                ContentComparator.areContentsEqual(this.leagueDefinition, other.leagueDefinition) &&
                ContentComparator.areContentsEqual(this.eventMatchDefinition, other.eventMatchDefinition) &&
                ContentComparator.areContentsEqual(this.fantasticSponsor, other.fantasticSponsor) &&
                ContentComparator.areContentsEqual(this.belroLix, other.belroLix)
    }

    /**
     * Shallow copy: the text list and the attached entities are assigned by reference, so mutating
     * them shows in both cards.
     */
    override fun getCopy(): CarouselCard {
        return CarouselCard(
            id = this.id,
            active = this.active,
            cardType = this.cardType,
            createdAt = this.createdAt,
            endDate = this.endDate,
            leagueDefinitionId = this.leagueDefinitionId,
            sponsorId = this.sponsorId,
            startDate = this.startDate,
            text = this.text,
            updatedAt = this.updatedAt
        ).apply {
            // Inside apply, this is the new card, so the source card must be named as
            // this@CarouselCard.
            leagueDefinition = this@CarouselCard.leagueDefinition
            eventMatchDefinition = this@CarouselCard.eventMatchDefinition
            fantasticSponsor = this@CarouselCard.fantasticSponsor
            belroLix = this@CarouselCard.belroLix
        }
    }

    /**
     * Ignores the four attached properties. The text lists compare element by element with
     * CarouselItemText equality, which is reference identity because that class does not override
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CarouselCard) return false

        if (id != other.id) return false
        if (active != other.active) return false
        if (cardType != other.cardType) return false
        if (createdAt != other.createdAt) return false
        if (endDate != other.endDate) return false
        if (leagueDefinitionId != other.leagueDefinitionId) return false
        if (sponsorId != other.sponsorId) return false
        if (startDate != other.startDate) return false
        if (text != other.text) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Built over the same ten fields as equals, with null mapped to 0, so equal cards hash alike.
     * For id = 2 and active = 1 the running value goes 2, then 31*2+1 = 63, then it is multiplied
     * by 31 for each later field, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (leagueDefinitionId?.hashCode() ?: 0)
        result = 31 * result + (sponsorId?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }
}
