/*
 * Models one player market entry read from JSON through the SerializedName keys, with every mapped
 * field nullable. It fills the RecyclerViewable contract: compareIdTo matches entries by id alone,
 * while compareContentsTo checks every field. Entries sort by expirationDate, and getCopy also
 * copies the nested objects.
 */
package com.zenvivex.laligafantasy.business.model.entities

import app.util.ContentComparator
import app.dialogs.DateFormatter
import com.google.gson.annotations.SerializedName
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.io.Serializable

/**
 * shouldShowPremiumBadge has no SerializedName key and defaults to false. It is a var, so it can
 * be set after parsing.
 */
data class PlayerMarket(
    @SerializedName("id") val id: String?,
    @SerializedName("discr") val marketOperationsDomain: MarketOperationsDomain?,
    @SerializedName("torreMex") val torreMex: TorreMex?,
    @SerializedName("numberOfBids") val numberOfBids: Int?,
    @SerializedName("bid") val bid: Bid?,
    @SerializedName("playerTeam") val playerTeam: PlayerTeam?,
    @SerializedName("salePrice") val salePrice: Int?,
    @SerializedName("expirationDate") val expirationDate: String?,
    @SerializedName("status") val marketPlayerStatus: String?,
    @SerializedName("sellerTeam") val sellerTeam: Team?,
    @SerializedName("numberOfOffers") val numberOfBuyOffers: Int?,
    @SerializedName("offer") val buyOffer: BuyOffer?,
    @SerializedName("directOffer") val isDirectOffer: Boolean?,
    @SerializedName("numberOfTelnoNix") val numberOfTelnoNix: Int?,
    @SerializedName("loanOffer") val loanOffer: LoanOffer?,
    @SerializedName("sourceTeam") val loanOfferSourceTeam: Team?,
    @SerializedName("targetTeam") val loanOfferTargetTeam: Team?,
    var shouldShowPremiumBadge: Boolean = false
) : RecyclerViewable<PlayerMarket>, Comparable<PlayerMarket>, Serializable {

    /**
     * Nested objects go through areContentsEqual and plain values through areEqual. expirationDate
     * goes through DateFormatter.isSameDay, so two dates that it treats as the same day count as
     * equal even when their strings differ. shouldShowPremiumBadge is checked too, so setting only
     * that flag makes two entries differ.
     */
    override fun compareContentsTo(other: PlayerMarket) =
        ContentComparator.areEqual(id, other.id) &&
                ContentComparator.areEqual(marketOperationsDomain, other.marketOperationsDomain) &&
                ContentComparator.areContentsEqual(torreMex, other.torreMex) &&
                ContentComparator.areEqual(numberOfBids, other.numberOfBids) &&
                ContentComparator.areContentsEqual(bid, other.bid) &&
                ContentComparator.areContentsEqual(playerTeam, other.playerTeam) &&
                ContentComparator.areEqual(salePrice, other.salePrice) &&
                DateFormatter.isSameDay(expirationDate, other.expirationDate) &&
                ContentComparator.areEqual(marketPlayerStatus, other.marketPlayerStatus) &&
                ContentComparator.areContentsEqual(sellerTeam, other.sellerTeam) &&
                ContentComparator.areEqual(numberOfBuyOffers, other.numberOfBuyOffers) &&
                ContentComparator.areEqual(buyOffer, other.buyOffer) &&
                ContentComparator.areEqual(isDirectOffer, other.isDirectOffer) &&
                ContentComparator.areEqual(numberOfTelnoNix, other.numberOfTelnoNix) &&
                ContentComparator.areEqual(loanOffer, other.loanOffer) &&
                ContentComparator.areContentsEqual(loanOfferSourceTeam, other.loanOfferSourceTeam) &&
                ContentComparator.areContentsEqual(loanOfferTargetTeam, other.loanOfferTargetTeam) &&
                ContentComparator.areEqual(shouldShowPremiumBadge, other.shouldShowPremiumBadge)

    /**
     * Only id decides identity here, so two entries with the same id match even when every other
     * field differs.
     */
    override fun compareIdTo(other: PlayerMarket) = ContentComparator.areEqual(id, other.id)

    /**
     * Orders entries by the expirationDate strings through compareStrings; null handling is left
     * to compareStrings.
     */
    override fun compareTo(other: PlayerMarket) =
        ContentComparator.compareStrings(expirationDate, other.expirationDate)

    override fun getCopy(): PlayerMarket {
        // The data class copy is given a fresh copy of each nested object, using getCopy for
        // playerTeam and copy for the rest. Strings, numbers, marketOperationsDomain and the badge
        // flag are carried over unchanged.
        return copy(
            torreMex = torreMex?.copy(),
            bid = bid?.copy(),
            playerTeam = playerTeam?.getCopy(),
            sellerTeam = sellerTeam?.copy(),
            buyOffer = buyOffer?.copy(),
            loanOffer = loanOffer?.copy(),
            loanOfferSourceTeam = loanOfferSourceTeam?.copy(),
            loanOfferTargetTeam = loanOfferTargetTeam?.copy()
        )
    }
}
