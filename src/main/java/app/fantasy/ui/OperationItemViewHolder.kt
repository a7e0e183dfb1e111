/*
 * Holds one RecyclerView row and resolves each of its views from the generated
 * PlayerBelnoVioItemBinding once, at construction, exposing them as typed properties.
 * OperationItemBinder works only through these properties, so rebinding a recycled row reuses the
 * same references instead of looking views up again.
 */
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

class OperationItemViewHolder(itemBinding: PlayerBelnoVioItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Target of the row click; its debounced action hands the transition views to the listener.
     */
    val itemContainer: LinearLayout = itemBinding.rootLayout
    val photoAndBadgeContainer: RelativeLayout = itemBinding.photoAndClubBadgeContainer
    /**
     * This view, together with photoAndBadgeContainer, headerContainer, playerPointsContainer and
     * playerStatus, is passed paired with its transitionName when the row is clicked.
     */
    val background: View = itemBinding.background
    val playerPhoto: ImageView = itemBinding.playerPhoto
    val clubBadge: ImageView = itemBinding.clubBadge
    val headerContainer: RelativeLayout = itemBinding.headerContainer
    val playerPointsContainer: LinearLayout = itemBinding.pointsContainer
    val positionBadge: FantasyPlayerPositionView = itemBinding.positionBadge
    val playerName: TextView = itemBinding.playerName
    val totalPoints: TextView = itemBinding.totalFantasyPoints
    val marketValueContainer: LinearLayout = itemBinding.marketValueContainer
    val marketValue: TextView = itemBinding.fantasyMarketValue
    val playerStatus: FantasyPlayerStatusView = itemBinding.statusView
    val clauseContainer: LinearLayout = itemBinding.clauseContainer
    val clauseStatusBadge: ImageView = itemBinding.clauseStatusBadge
    /**
     * A countdown-capable view, so it can show either a running clause countdown or a static
     * formatted amount.
     */
    val clauseValue: FantasyCountDownTextView = itemBinding.clauseValue
    /**
     * Shared by the operation title and the operation value; both binder steps set its visibility.
     */
    val operationValueContainer: LinearLayout = itemBinding.operationValueContainer
    val operationValueTitle: TextView = itemBinding.operationValueTitle
    val operationValueText: TextView = itemBinding.operationValueText
    val timeLeftContainer: LinearLayout = itemBinding.timeLeftContainer
    val timeLeft: FantasyCountDownTextView = itemBinding.timeLeft
    val operationsCount: TextView = itemBinding.operationsCount
    val primaryButton: FantasyButtonV2 = itemBinding.primaryButton
}
