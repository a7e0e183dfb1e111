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

import app.binding.PlayerItemBinding

/**
 * Holds every view of one player row, read once from the binding so that binding a row does not
 * look views up again. Holders are recycled, so every field set for one player stays on the views
 * until the next bind changes it.
 */
class PlayerSummaryViewHolder(itemBinding: PlayerItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    val container: ConstraintLayout                         = itemBinding.rootLayout
    val background: View                                    = itemBinding.backgroundView
    val photoAndBadgeContainer: RelativeLayout              = itemBinding.photoAndClubBadgeContainer
    val playerPhoto: ImageView                              = itemBinding.playerPhoto
    val clubBadge: ImageView                                = itemBinding.playerClubBadge
    val playerName: TextView                                = itemBinding.playerName
    val favoritePlayerStatus: ImageView                     = itemBinding.favoritePlayerStatus
    val positionBadge: FantasyPlayerPositionView            = itemBinding.badgePosition
    val pointsContainer: ConstraintLayout                   = itemBinding.playerPointsContainer
    val fantasyPointsText: TextView                         = itemBinding.playerFantasyPoints
    val playerStatus: FantasyPlayerStatusView               = itemBinding.playerStatus
    val pointsAverageContainer: ConstraintLayout            = itemBinding.pointsAverageContainer
    val pointsAverageText: TextView                         = itemBinding.fantasyPointsAveragePoints
    val lastStats: FantasyPlayerSummaryLastStats            = itemBinding.playerSummaryStats
    val primaryButton: FantasyButtonV2                      = itemBinding.primaryButton
    val secondaryButton: FantasyButtonV2                    = itemBinding.secondaryButton
    /**
     * Null until a caller sets it. Because holders are reused, it keeps the previous row's value
     * unless it is reset on every bind.
     */
    var subtitle: String?      = null
    val linedUpIcon: ImageView                              = itemBinding.playerLinedUpIcon
    val captainBadge: ImageView                             = itemBinding.captainBadge
    val benchBadge: ImageView                               = itemBinding.benchPlayerBadge
    /**
     * Two alternative third rows: market value with buyout clause, or loan data.
     */
    val thirdRowContainer: ConstraintLayout                 = itemBinding.thirdRowMarketAndClauseContainer
    val marketFirstColumnIcon: ImageView                    = itemBinding.marketAndClauseFirstColumn
    val marketFirstColumnText: TextView                     = itemBinding.marketAndClauseFirstColumnText
    val marketSecondColumnIcon: ImageView                   = itemBinding.marketAndClauseSecondColumn
    val marketValueText: TextView                           = itemBinding.marketValue
    /**
     * Counts down rather than showing a fixed figure.
     */
    val privoRaCountdown: FantasyCountDownTextView     = itemBinding.privoRaValue
    val loanDataContainer: ConstraintLayout                 = itemBinding.thirdRowLoanDataContainer
    val loanFirstColumnIcon: ImageView                      = itemBinding.loanDataFirstColumn
    val loanFirstColumnText: TextView                       = itemBinding.loanDataFirstColumnText
    /**
     * A CircleImageView, so this image is drawn cropped to a circle.
     */
    val loanSecondColumnIcon: CircleImageView               = itemBinding.loanDataSecondColumn
    val loanSecondColumnText: TextView                      = itemBinding.loanDataSecondColumnText
    /**
     * Like subtitle, this is null until set and survives recycling unless reset.
     */
    var badgeText: String?     = null
    val cardStroke: View                                    = itemBinding.cardStrokeView

}
