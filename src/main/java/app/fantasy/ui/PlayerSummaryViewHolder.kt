/*
 * Gives one holder type for two player layouts, a PlayerItemBinding or a
 * CustomPlayerSummaryItemBinding. Each public constructor supplies exactly one of them, and every
 * view field is resolved once at construction from whichever binding is present, falling back to
 * the summary binding. Adapters can then fill either layout through the same fields. Both layouts
 * must therefore contain a view of the matching type for every field. Two nullable String fields
 * carry extra text that the holder itself never applies to a view.
 */
package app.fantasy.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerSummaryLastStats

import de.hdodenhof.circleimageview.CircleImageView

import app.binding.CustomPlayerSummaryItemBinding
import app.binding.PlayerItemBinding

/**
 * Private so that only the two secondary constructors can call it. Each passes one non-null
 * binding, so the summaryBinding!! fallbacks are reached only when itemBinding is null and
 * summaryBinding is set.
 */
class PlayerSummaryViewHolder private constructor(
    itemBinding: PlayerItemBinding?,
    summaryBinding: CustomPlayerSummaryItemBinding?
) : RecyclerView.ViewHolder(itemBinding?.root ?: summaryBinding!!.root) {

    /**
     * Builds the holder on the item layout; every field reads from itemBinding.
     */
    constructor(binding: PlayerItemBinding) : this(binding, null)

    /**
     * Builds the holder on the summary layout; every field takes the summaryBinding side of its
     * elvis.
     */
    constructor(binding: CustomPlayerSummaryItemBinding) : this(null, binding)

    /**
     * Every field below follows the same rule: it uses the item binding's view when that binding
     * exists, otherwise the summary binding's view.
     */
    val container: ConstraintLayout                         = itemBinding?.rootLayout ?: summaryBinding!!.clPlayerSummaryItemRoot
    val background: View                                    = itemBinding?.backgroundView ?: summaryBinding!!.vPlayerSummaryItemBackground
    val photoAndBadgeContainer: RelativeLayout              = itemBinding?.photoAndClubBadgeContainer ?: summaryBinding!!.rlPlayerSummaryItemPhotoAndClubBadgeContainer
    val playerPhoto: ImageView                              = itemBinding?.playerPhoto ?: summaryBinding!!.ivPlayerSummaryItemPlayerPhoto
    val clubBadge: ImageView                                = itemBinding?.playerClubBadge ?: summaryBinding!!.ivPlayerSummaryItemPlayerClubBadge
    val playerName: TextView                                = itemBinding?.playerName ?: summaryBinding!!.tvPlayerSummaryItemPlayerName
    val favoritePlayerStatus: ImageView                     = itemBinding?.favoritePlayerStatus ?: summaryBinding!!.ivPlayerSummaryItemFavoritePlayerStatus
    val positionBadge: FantasyPlayerPositionView            = itemBinding?.badgePosition ?: summaryBinding!!.fppvPlayerSummaryItemBadgePosition
    val pointsContainer: ConstraintLayout                   = itemBinding?.playerPointsContainer ?: summaryBinding!!.clPlayerSummaryItemPlayerPointsContainer
    val fantasyPointsText: TextView                         = itemBinding?.playerFantasyPoints ?: summaryBinding!!.tvPlayerSummaryItemPlayerFantasyPoints
    val playerStatus: FantasyPlayerStatusView               = itemBinding?.playerStatus ?: summaryBinding!!.fpsvPlayerSummaryItemPlayerStatus
    val pointsAverageContainer: ConstraintLayout            = itemBinding?.pointsAverageContainer ?: summaryBinding!!.clPlayerSummaryItemPlayerFantasyPointsAverageContainer
    val pointsAverageText: TextView                         = itemBinding?.fantasyPointsAveragePoints ?: summaryBinding!!.tvPlayerSummaryItemFantasyPointsAveragePoints
    val lastStats: FantasyPlayerSummaryLastStats            = itemBinding?.playerSummaryStats ?: summaryBinding!!.fplsPlayerSummaryItem
    val primaryButton: FantasyButtonV2                      = itemBinding?.primaryButton ?: summaryBinding!!.fbPlayerSummaryItemPrimary
    val secondaryButton: FantasyButtonV2                    = itemBinding?.secondaryButton ?: summaryBinding!!.fbPlayerSummaryItemSecondary
    /**
     * Starts null and is not tied to any view here, so whatever sets it must also decide how it is
     * shown.
     */
    var subtitle: String?      = null
    val linedUpIcon: ImageView                              = itemBinding?.playerLinedUpIcon ?: summaryBinding!!.ivPlayerSummaryItemPlayerIsLinedUp
    val captainBadge: ImageView                             = itemBinding?.captainBadge ?: summaryBinding!!.ivPlayerSummaryItemCaptainBadge
    val benchBadge: ImageView                               = itemBinding?.benchPlayerBadge ?: summaryBinding!!.ivPlayerSummaryItemBenchPlayerBadge
    /**
     * The market-and-clause row and the loan-data row are separate containers, so each can be
     * shown or hidden on its own.
     */
    val thirdRowContainer: ConstraintLayout                 = itemBinding?.thirdRowMarketAndClauseContainer ?: summaryBinding!!.clPlayerSummaryItemThirdRowMarketAndClauseContainer
    val marketFirstColumnIcon: ImageView                    = itemBinding?.marketAndClauseFirstColumn ?: summaryBinding!!.ivPlayerSummaryThirdRowMarketAndClauseFirstColumn
    val marketFirstColumnText: TextView                     = itemBinding?.marketAndClauseFirstColumnText ?: summaryBinding!!.tvPlayerSummaryThirdRowMarketAndClauseFirstColumn
    val marketSecondColumnIcon: ImageView                   = itemBinding?.marketAndClauseSecondColumn ?: summaryBinding!!.ivPlayerSummaryThirdRowMarketAndClauseSecondColumn
    val marketValueText: TextView                           = itemBinding?.marketValue ?: summaryBinding!!.tvPlayerSummaryThirdRowMarketValue
    /**
     * The only countdown view in the holder, typed FantasyCountDownTextView in both layouts.
     */
    val privoRaCountdown: FantasyCountDownTextView     = itemBinding?.privoRaValue ?: summaryBinding!!.fctPlayerSummaryThirdRowPrivoRaValue
    val loanDataContainer: ConstraintLayout                 = itemBinding?.thirdRowLoanDataContainer ?: summaryBinding!!.clPlayerSummaryItemThirdRowLoanDataContainer
    val loanFirstColumnIcon: ImageView                      = itemBinding?.loanDataFirstColumn ?: summaryBinding!!.ivPlayerSummaryThirdRowLoanDataFirstColumn
    val loanFirstColumnText: TextView                       = itemBinding?.loanDataFirstColumnText ?: summaryBinding!!.tvPlayerSummaryThirdRowLoanDataFirstColumn
    /**
     * Unlike the other icons it is a CircleImageView, so both layouts must declare that class for
     * this view.
     */
    val loanSecondColumnIcon: CircleImageView               = itemBinding?.loanDataSecondColumn ?: summaryBinding!!.ivPlayerSummaryThirdRowLoanDataSecondColumn
    val loanSecondColumnText: TextView                      = itemBinding?.loanDataSecondColumnText ?: summaryBinding!!.tvPlayerSummaryThirdRowLoanDataSecondColumn
    /**
     * Like subtitle, it starts null and no view reads it inside this holder.
     */
    var badgeText: String?     = null
    /**
     * Taken from the stroke view of whichever layout backs the holder.
     */
    val cardStroke: View                                    = itemBinding?.cardStrokeView ?: summaryBinding!!.vPlayerSummaryItemCardStroke

}
