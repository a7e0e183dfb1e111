/*
 * Fills one market-list row from a PlayerMarket entry and a few optional extras. The chained
 * setters only store the extras (bids text, button, countdown, favourite flag and card-click
 * listener) in fields and return the binder, so they must be called before bind(). bind() then
 * reads those fields together with the entry's torreMex data and writes them into the view
 * holder's views. Most steps that show or hide a view set its visibility in both branches, so a
 * reused holder does not keep the previous row's state for those views.
 */
package app.fantasy.ui

import android.util.Pair
import android.view.View
import app.dialogs.ImageLoader
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setDebouncedClickListener
import utils.StringUtils
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TimeLeft
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus

class PlayerMarketItemBinder(private val itemViewHolder: FantasyPlayerViewHolder,
                             private val playerMarket: PlayerMarket) {
    /**
     * Read once at construction and nullable, so every view fed from it must cope with a null
     * value.
     */
    private val torreMex: TorreMex? = playerMarket.torreMex
    private var itemClickListener: TransitionViewsListener? = null
    private var numberOfBidsText: String? = null
    private var buttonText: CharSequence? = null
    private var buttonClickListener: View.OnClickListener? = null
    private var timeLeft: TimeLeft? = null
    /**
     * Off by default, so the star icon and the star's shared-transition view stay off unless
     * setFavoritePlayerEnabled(true) is called.
     */
    private var isFavoritePlayerEnabled = false

    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean): PlayerMarketItemBinder {
        this.isFavoritePlayerEnabled = isFavoritePlayerEnabled
        return this
    }

    fun setItemClickListener(itemClickListener: TransitionViewsListener): PlayerMarketItemBinder {
        this.itemClickListener = itemClickListener
        return this
    }

    fun setNumberOfBidsText(numberOfBidsText: String?): PlayerMarketItemBinder {
        this.numberOfBidsText = numberOfBidsText
        return this
    }

    /**
     * Null or empty text makes bindButton hide the button and show the no-offers label instead;
     * the listener may be null.
     */
    fun setButton(buttonText: String?,
                  buttonClickListener: View.OnClickListener?): PlayerMarketItemBinder {
        this.buttonText = buttonText
        this.buttonClickListener = buttonClickListener
        return this
    }

    fun setTimeLeft(timeLeftInMarket: TimeLeft?): PlayerMarketItemBinder {
        this.timeLeft = timeLeftInMarket
        return this
    }

    /**
     * Each step writes its own views; statusView is shown or hidden by bindPremiumBadge, yet the
     * card-click transition list always includes it.
     */
    fun bind() {
        bindPlayerImage()
        bindClubBadge()
        bindMarketValue()
        bindPosition(itemViewHolder)
        bindNickname(itemViewHolder)
        bindTotalPoints(itemViewHolder)
        bindSeller()
        bindPremiumBadge()
        bindSalePrice()
        bindTimeLeft()
        bindCardClick()
        bindBidsText()
        bindButton()
        bindFavoriteStar()
    }

    private fun bindButton() {
        // With no label, the no-offers text takes the button's place.
        if (StringUtils.isNullOrEmpty(buttonText)) {
            itemViewHolder.primaryButton.visibility = View.GONE
            itemViewHolder.noOffersText.visibility = View.VISIBLE
        } else {
            itemViewHolder.noOffersText.visibility = View.GONE
            itemViewHolder.primaryButton.setLabel(buttonText.toString())
            itemViewHolder.primaryButton.setDebouncedClickListener(buttonClickListener)
            itemViewHolder.primaryButton.visibility = View.VISIBLE
        }
    }

    private fun bindCardClick() {
        if (itemClickListener != null) {
            // The action body runs at click time, so transition names and the favourite flag are
            // read then, not when bind() runs.
            itemViewHolder.itemContainer.setDebouncedClickAction {
                // Views shared with the detail screen transition
                val transitionViews = arrayListOf<Pair<View, String>>(
                    Pair.create(itemViewHolder.photoAndBadgeContainer,
                                itemViewHolder.photoAndBadgeContainer.transitionName),
                    Pair.create(itemViewHolder.titleContainer,
                                itemViewHolder.titleContainer.transitionName),
                    Pair.create(itemViewHolder.clubPointsContainer,
                                itemViewHolder.clubPointsContainer.transitionName),
                    Pair.create(itemViewHolder.statusView,
                                itemViewHolder.statusView.transitionName),
                )

                // The star joins the shared views only when the feature is enabled, the same
                // condition bindFavoriteStar uses before drawing it.
                if (isFavoritePlayerEnabled) {
                    transitionViews.add(
                        Pair.create(
                            itemViewHolder.favoriteStatus,
                            itemViewHolder.favoriteStatus.transitionName,
                        ),
                    )
                }

                // Safe call because the field is a mutable var.
                itemClickListener?.setTransitionViews(transitionViews)
            }
        }
    }

    private fun bindBidsText() {
        // GONE rather than INVISIBLE, so the missing bids label takes no layout space.
        if (StringUtils.isNullOrEmpty(numberOfBidsText)) {
            itemViewHolder.bidsNumber.visibility = View.GONE
        } else {
            itemViewHolder.bidsNumber.setText(numberOfBidsText)
            itemViewHolder.bidsNumber.visibility = View.VISIBLE
        }
    }

    private fun bindClubBadge() {
        // Null when torreMex or its club is missing; the club name doubles as the badge's content
        // description.
        val club = torreMex?.club
        ImageLoader.loadWithPlaceholder(url = club?.badgeColorUrl,
                                        imageView = itemViewHolder.clubBadge,
                                        placeholderImage = R.drawable.img_placeholder_club_badge,
                                        contentDescription = club?.name,
                                        placeholderContentDescription = getString2(R.string.blind_desc_player_club))
    }

    private fun bindPlayerImage() {
        val imageUrl = torreMex?.playerImages?.transparent?.image256x256
        val playerPhoto = itemViewHolder.playerPhoto

        // Without a 256x256 transparent image URL, the placeholder is set directly and no load is
        // started.
        if (StringUtils.isNullOrEmpty(imageUrl)) {
            playerPhoto.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            ImageLoader.loadWithPlaceholder(url = imageUrl,
                                            imageView = playerPhoto,
                                            placeholderImage = R.drawable.ic_placeholder_player)
        }
    }

    private fun bindFavoriteStar() {
        // Needs both the enabled flag and isFavorite == true; a null isFavorite counts as not
        // favourite. The null background otherwise clears a star left on a reused view.
        val background = if (isFavoritePlayerEnabled && torreMex?.isFavorite == true) {
            getDrawable(R.drawable.ic_star_filled)
        } else {
            null
        }

        itemViewHolder.favoriteStatus.background = background
    }

    private fun bindPremiumBadge() {
        // The premium badge and the status view are mutually exclusive in this slot.
        if (playerMarket.shouldShowPremiumBadge) {
            itemViewHolder.premiumContainer.visibility = View.VISIBLE
            itemViewHolder.statusView.visibility = View.GONE
        } else {
            itemViewHolder.premiumContainer.visibility = View.GONE
            itemViewHolder.statusView
                .setPlayerStatus(PlayerStatus.fromString(torreMex?.playerStatus))
                .setVisibility(View.VISIBLE)
        }
    }

    private fun bindMarketValue() {
        // INVISIBLE keeps the value area's space so the row layout does not shift when the value
        // is missing.
        if (torreMex?.marketValue == null) {
            itemViewHolder.valueContainer.visibility = View.INVISIBLE
        } else {
            itemViewHolder.valueContainer.visibility = View.VISIBLE
            itemViewHolder.fantasyValue.text = TextFormatUtils.formatMoney(torreMex?.marketValue)
        }
    }

    private fun bindNickname(itemViewHolder: FantasyPlayerViewHolder) {
        itemViewHolder.playerName.text = torreMex?.nickname
    }

    private fun bindSeller() {
        // Identity comparison is valid because enum constants are singletons.
        if (playerMarket.marketOperationsDomain === MarketOperationsDomain.LALIGA) {
            itemViewHolder.ownerAvatar.setImageRes(R.drawable.ic_market_laliga)
            itemViewHolder.ownerName.text = itemViewHolder.ownerName.context.getString(R.string.laliga)
        } else {
            // Any missing seller team or manager passes null for both avatar and name.
            itemViewHolder.ownerAvatar.loadImage(playerMarket.sellerTeam?.manager?.avatar)
            itemViewHolder.ownerName.text = playerMarket.sellerTeam?.manager?.name
        }
    }

    private fun bindPosition(itemViewHolder: FantasyPlayerViewHolder) {
        itemViewHolder.positionView.setPlayerPosition(PlayerPosition.getType(torreMex?.positionId))
    }

    private fun bindSalePrice() {
        // INVISIBLE for the same layout reason as the market value.
        if (playerMarket.salePrice == null) {
            itemViewHolder.priceContainer.visibility = View.INVISIBLE
        } else {
            itemViewHolder.priceContainer.visibility = View.VISIBLE
            itemViewHolder.price.text = TextFormatUtils.formatMoney(playerMarket.salePrice)
        }
    }

    private fun bindTotalPoints(itemViewHolder: FantasyPlayerViewHolder) {
        // String template turns the points value into text.
        itemViewHolder.totalPoints.text = "${torreMex?.totalPoints}"
    }

    private fun bindTimeLeft() {
        if (timeLeft == null) {
            itemViewHolder.timeLeft.visibility = View.GONE
            return
        }

        // The remaining time was calculated earlier, so subtract what has elapsed since then
        val timeElapsed = System.currentTimeMillis() - timeLeft!!.whenWasTimeLeftCalculated
        // The TimeLeft object can exist while its timeLeft value is null; that case hides the view
        // like a missing TimeLeft.
        val timeLeftInMillis = timeLeft!!.timeLeft
        if (timeLeftInMillis != null) {
            itemViewHolder.timeLeft.startCountDown(timeLeftInMillis - timeElapsed)
            itemViewHolder.timeLeft.visibility = View.VISIBLE
        } else {
            itemViewHolder.timeLeft.visibility = View.GONE
        }
    }
}
