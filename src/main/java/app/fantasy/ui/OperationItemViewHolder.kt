package app.fantasy.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerBelnoVioItemBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView

/**
 * Holds the views from the generated binding, so OperationItemBinder can write to them on each
 * bind without looking them up.
 */
class OperationItemViewHolder(itemBinding: PlayerBelnoVioItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Receives the debounced click action when an item click listener is set.
     */
    val itemContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemContainer
    val photoAndBadgeContainer: RelativeLayout = itemBinding.rlPlayerBelnoVioItemPlayerPhotoAndClubBadgeContainer
    /**
     * This view and photoAndBadgeContainer, headerContainer, playerPointsContainer and
     * playerStatus are each handed on with their transitionName as shared elements.
     */
    val background: View = itemBinding.vPlayerBelnoVioItemBackground
    val playerPhoto: ImageView = itemBinding.ivPlayerBelnoVioItemPlayerPhoto
    val clubBadge: ImageView = itemBinding.ivPlayerBelnoVioItemPlayerClubBadge
    val headerContainer: RelativeLayout = itemBinding.rlPlayerBelnoVioItemHeaderContainer
    val playerPointsContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemPlayerPointsContainer
    val positionBadge: FantasyPlayerPositionView = itemBinding.fppvPlayerBelnoVioItemBadgePlayerPosition
    val playerName: TextView = itemBinding.tvPlayerBelnoVioItemPlayerName
    val totalPoints: TextView = itemBinding.tvPlayerBelnoVioItemPlayerTotalFantasyPoints
    /**
     * Made INVISIBLE, not GONE, when the player has no market value.
     */
    val marketValueContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemPlayerMarketValueContainer
    val marketValue: TextView = itemBinding.tvPlayerBelnoVioItemFantasyPlayerMarketValue
    val playerStatus: FantasyPlayerStatusView = itemBinding.fpsvPlayerBelnoVioItemPlayerStatus
    val clauseContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemPlayerClauseContainer
    val clauseStatusBadge: ImageView = itemBinding.ivPlayerBelnoVioItemPlayerClauseStatusBadge
    /**
     * Shows either a countdown of the remaining clause time or the clause amount.
     */
    val clauseValue: FantasyCountDownTextView = itemBinding.tvPlayerBelnoVioItemPlayerClauseValue
    /**
     * Visibility is set by both the title and the value bind steps.
     */
    val operationValueContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemPlayerOperationValueContainer
    val operationValueTitle: TextView = itemBinding.tvPlayerBelnoVioItemPlayerOperationValueTitle
    val operationValueText: TextView = itemBinding.tvPlayerBelnoVioItemPlayerOperationValueText
    val timeLeftContainer: LinearLayout = itemBinding.llPlayerBelnoVioItemTimeLeftContainer
    val timeLeft: FantasyCountDownTextView = itemBinding.fcdtvPlayerBelnoVioItemTimeLeft
    val operationsCount: TextView = itemBinding.tvPlayerBelnoVioItemOperationsCount
    val primaryButton: FantasyButtonV2 = itemBinding.fbPlayerBelnoVioItemPrimary
}
