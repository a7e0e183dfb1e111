/*
 * Holds direct references to the views of one inflated market item layout, so code that fills a
 * row with player data can reach each photo, label, container and button without searching the
 * view tree. Every reference is read once from the generated binding when the holder is built and
 * is never reassigned. One holder therefore stays tied to the same row views while the
 * RecyclerView reuses it for different items. The binding object itself is not kept after
 * construction.
 */
package app.fantasy.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerMarketItemBinding
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProfilePicture

/**
 * The binding root becomes the holder's itemView and is exposed again as itemContainer, so both
 * names refer to the same row view.
 */
class FantasyPlayerViewHolder(itemBinding: PlayerMarketItemBinding) : RecyclerView.ViewHolder(itemBinding.getRoot()) {
    val itemContainer: ConstraintLayout = itemBinding.root
    val photoAndBadgeContainer: ConstraintLayout = itemBinding.clPlayerMarketItemPhotoAndClubBadgeContainer
    val priceContainer: ConstraintLayout = itemBinding.playerPriceContainer
    val valueContainer: ConstraintLayout = itemBinding.clPlayerMarketItemPlayerValueContainer
    val clubPointsContainer: ConstraintLayout = itemBinding.clPlayerMarketItemPlayerClubPointsContainer
    val premiumContainer: ConstraintLayout = itemBinding.clPlayerMarketPremiumPlayerContainer
    val titleContainer: ConstraintLayout = itemBinding.clPlayerMarketTitleContainer
    val positionView: FantasyPlayerPositionView = itemBinding.fppvPlayerMarketPlayerPosition
    val statusView: FantasyPlayerStatusView = itemBinding.fpsvPlayerMarketStatus
    val ownerAvatar: FantasyProfilePicture = itemBinding.fppPlayerMarketItemUserOwnerAvatar
    val clubBadge: ImageView = itemBinding.ivPlayerMarketItemPlayerClubBadge
    val favoriteStatus: ImageView = itemBinding.ivPlayerMarketItemFavoritePlayerStatus
    val playerPhoto: ImageView = itemBinding.ivPlayerMarketItemPlayerPhoto
    val bidsNumber: TextView = itemBinding.tvPlayerMarketItemBidsNumber
    val playerName: TextView = itemBinding.tvPlayerMarketItemPlayerName
    val noOffersText: TextView = itemBinding.tvPlayerMarketItemThereArentOffers
    val price: TextView = itemBinding.tvPlayerMarketItemPlayerPrice
    /**
     * This is typed as the custom countdown view rather than a plain TextView, so callers can
     * reach its countdown-specific members.
     */
    val timeLeft: FantasyCountDownTextView = itemBinding.tvPlayerMarketItemTimeLeft
    val totalPoints: TextView = itemBinding.tvPlayerMarketItemPlayerTotalFantasyPoints
    val fantasyValue: TextView = itemBinding.tvPlayerMarketItemFantasyPlayerValue
    val ownerName: TextView = itemBinding.tvPlayerMarketItemUserOwnerName
    val primaryButton: FantasyButtonV2 = itemBinding.fbPlayerMarketItemPrimary
}
