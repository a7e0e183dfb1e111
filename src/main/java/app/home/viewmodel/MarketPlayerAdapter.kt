/*
 * Shows market players in a RecyclerView and turns each player's market data into an action button
 * whose label and tap handling depend on who owns the player and how many operations are applied
 * to him. updateCollection stores the player list in the base adapter, indexes the paired market
 * data by player id and reports the list to the listener. onBindViewHolder then looks up that data
 * per row and hands the bid text, button and time left to PlayerMarketItemBinder. Button taps and
 * popup-menu items are forwarded to MarketItemInteractionsListener, so setInteractionsListener
 * must run before updateCollection or any bind.
 */
package app.home.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.PlayerMarketItemBinding
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.fantasy.ui.FantasyPlayerViewHolder
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.PlayerMarketItemBinder
import app.fantasy.ui.TransitionViewsListener
import app.forms.getString2
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.MarketPlayerOwnerType
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import java.util.Locale
import javax.inject.Inject

/**
 * Rows of the item view type use the player market layout; every other view type is created and
 * bound by the base adapter.
 */
class MarketPlayerAdapter @Inject constructor() : AdManagerRvAdapter<PlayerMarket>() {

    /**
     * Callbacks through which the adapter hands each user action on a row, and each list update,
     * to its owner; the adapter itself only forwards these events.
     */
    interface MarketItemInteractionsListener {
        fun onHireClicked(playerMarket: PlayerMarket)
        fun onOfferClicked(playerMarket: PlayerMarket)
        fun onBidClicked(playerMarket: PlayerMarket)
        fun onSellClicked(playerMarket: PlayerMarket)
        fun onWithdrawClicked(playerMarket: PlayerMarket)
        fun onRemoveClicked(playerMarket: PlayerMarket)
        fun onPlayersUpdated(players: List<PlayerMarket>)
        fun onBidDeclined(playerMarket: PlayerMarket)
        fun onOfferAccepted(playerMarket: PlayerMarket)
        fun onDetailsClicked(playerMarket: PlayerMarket)
        fun onCounterOfferClicked(playerMarket: PlayerMarket)
        fun onBuyoutAvailable()
        fun onBuyoutBlocked()
        fun openPlayerDetail(playerMarket: PlayerMarket, transitionViewList: List<android.util.Pair<View, String>>)

    }

    /**
     * Market data keyed by player id, rebuilt on each updateCollection; players with a null id
     * have no entry, so their rows get no button label or listener.
     */
    private var marketDataById: Map<String, MarketDataForPlayer?> = mapOf()

    /**
     * Being lateinit, reading it before setInteractionsListener throws
     * UninitializedPropertyAccessException, which updateCollection and any button tap would hit.
     */
    private lateinit var marketItemInteractionsListener: MarketItemInteractionsListener

    /**
     * Read only when a row is bound, so changing it leaves rows already on screen as they were
     * until they are bound again.
     */
    private var favoritePlayerEnabled: Boolean = false

    /**
     * Passed to both popup menus as the loans feature state; it stays HIDDEN until
     * setPremiumFeatureState is called.
     */
    private var premiumFeatureState: PremiumFeatureStates = PremiumFeatureStates.HIDDEN

    fun updateCollection(newCollection: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        val collection = newCollection.map { it.first }.toMutableList()
        super.setCollection(collection)
        // Pairs whose player id is null are dropped; if two pairs share an id, associateBy keeps
        // the later one, so ids a, b, a leave the third pair's data under a.
        marketDataById = newCollection.filter { it.first.id != null }.associateBy { it.first.id!! }.mapValues { it.value.second }
        // The listener gets the same list handed to the base adapter, and only after the lookup
        // map is already current.
        marketItemInteractionsListener.onPlayersUpdated(collection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                FantasyPlayerViewHolder(
                    PlayerMarketItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FantasyPlayerViewHolder -> {
                // Position indexes the base adapter's list directly; the cast relies on rows with
                // this holder type holding PlayerMarket items.
                val playerMarket = list[position] as PlayerMarket
                // A null id or a missing entry yields null data, which buildButtonState turns into
                // a null label and a null listener.
                val marketDataForPlayer = playerMarket.id?.let { marketDataById[it] }
                val (buttonText, buttonClickListener) = buildButtonState(buttonView = holder.primaryButton, playerMarket = playerMarket, marketDataForPlayer = marketDataForPlayer)
                PlayerMarketItemBinder(holder, playerMarket).setItemClickListener(object : TransitionViewsListener {
                    override fun setTransitionViews(transitionViewList: List<android.util.Pair<View, String>>) {
                        marketItemInteractionsListener.openPlayerDetail(playerMarket, transitionViewList)
                    }
                }).setNumberOfBidsText(formatBidsLabel(context = holder.itemView.context, numberOfBids = playerMarket.numberOfBids, numberOfOffers = playerMarket.numberOfBuyOffers)).setButton(
                    buttonText, buttonClickListener
                ).setFavoritePlayerEnabled(favoritePlayerEnabled).setTimeLeft(marketDataForPlayer?.timeLeftOnTheMarket).bind()
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }


    private fun formatBidsLabel(
        context: Context,
        numberOfBids: Int?,
        numberOfOffers: Int?
    ): String? {
        // Null and negative counts both count as zero, so bids 2 and offers null give a total of 2
        // with the plural string, a total of 1 uses the singular string, and a total of 0 returns
        // null.
        val effectiveNumberOfBids = if (numberOfBids != null && numberOfBids > 0) numberOfBids else 0
        val effectiveNumberOfOffers = if (numberOfOffers != null && numberOfOffers > 0) numberOfOffers else 0
        val effectiveNumberOfOffersAndBids = effectiveNumberOfBids + effectiveNumberOfOffers
        // The number is formatted with the device's default locale, followed by a space and the
        // chosen string.
        return if (effectiveNumberOfOffersAndBids == 0) null else String.format(
            Locale.getDefault(),
            "%d %s",
            effectiveNumberOfOffersAndBids,
            context.getString(if (effectiveNumberOfOffersAndBids == 1) R.string.singular_bid else R.string.plural_bids)
        )
    }

    // Label and click handler of the item's action button; both null when there is no market data.
    private fun buildButtonState(
        buttonView: View, playerMarket: PlayerMarket, marketDataForPlayer: MarketDataForPlayer?
    ): Pair<String?, View.OnClickListener?> {
        // Every handler below closes over this row's playerMarket, so a tap acts on the player
        // that was bound when the listener was built.
        marketDataForPlayer?.let {

            fun handleHire() {
                marketItemInteractionsListener.onHireClicked(playerMarket)
            }

            fun handleOpenAction() {
                marketItemInteractionsListener.onOfferClicked(playerMarket)
            }

            fun handleSell() {
                marketItemInteractionsListener.onSellClicked(playerMarket)
            }

            fun handleRemove() {
                marketItemInteractionsListener.onRemoveClicked(playerMarket)
            }

            fun handleBidDecline() {
                marketItemInteractionsListener.onBidDeclined(playerMarket)
            }

            fun handleBuyout() {
                // Both 24-hour block states report the buyout as available and BLOCKED reports it
                // as blocked; any other state triggers no callback.
                when (marketDataForPlayer.privoRaState) {
                    MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN, MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED -> {
                        marketItemInteractionsListener.onBuyoutAvailable()
                    }
                    MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED -> {
                        marketItemInteractionsListener.onBuyoutBlocked()
                    }
                    else -> {}
                }
            }

            fun handleWithdrawBid() {
                marketItemInteractionsListener.onWithdrawClicked(playerMarket)
            }

            fun handleViewDetails() {
                marketItemInteractionsListener.onDetailsClicked(playerMarket)
            }

            fun handleAcceptOffer() {
                marketItemInteractionsListener.onOfferAccepted(playerMarket)
            }

            fun handleBid() {
                marketItemInteractionsListener.onBidClicked(playerMarket)
            }

            fun handleCounterOffer() {
                marketItemInteractionsListener.onCounterOfferClicked(playerMarket)
            }

            // Popup for players not owned by LALIGA, anchored on buttonView rather than on the
            // view argument; each handler is passed by reference to the menu.
            fun launchUserActions(view: View) {
                val popupMenu = MarketPlayerMenu(
                    context = buttonView.context,
                    view = buttonView,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = premiumFeatureState,
                    removeLoanOfferOnClickListener = ::handleRemove,
                    quadeLorOnClickListener = ::handleOpenAction,
                    privoRaOkOnClickListener = ::handleBidDecline,
                    privoRaKoOnClickListener = ::handleBuyout,
                    makeLoanOfferOKOnClickListener = ::handleCounterOffer,
                    editBuyOfferOnClickListener = ::handleBid,
                    removeBuyOfferOnClickListener = ::handleSell,
                    editLoanOfferOnClickListener = ::handleWithdrawBid,
                    makeBuyOfferOnClickListener = ::handleAcceptOffer
                )
                popupMenu.show()
            }

            // Popup for LALIGA players, opened only when operations are applied to him; it
            // receives three handlers instead of the full set.
            fun launchLaLigaActions(view: View) {
                val popupMenu = MarketPlayerMenu(
                    context = buttonView.context,
                    view = buttonView,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = premiumFeatureState,
                    makeBidOnClickListener = ::handleHire,
                    quadeLorOnClickListener = ::handleOpenAction,
                    removeBidOnClickListener = ::handleViewDetails,
                )
                popupMenu.show()
            }

            // For example, LALIGA with 0 operations shows the hire string and hires on tap, while
            // LALIGA with 3 shows the actions string plus " (3)" and opens the LaLiga popup.
            return when (marketDataForPlayer.ownerType) {
                MarketPlayerOwnerType.LALIGA -> {
                    val operationsAppliedToHim = marketDataForPlayer.operationsAppliedToHim
                    val optionsLabel = if (operationsAppliedToHim > 0) getString2(R.string.actions) + " ($operationsAppliedToHim)" else getString2(R.string.hire)
                    val onClick = when (operationsAppliedToHim > 0) {
                        true -> View.OnClickListener { launchLaLigaActions(it) }
                        false -> View.OnClickListener { handleHire() }
                    }
                    Pair(optionsLabel, onClick)
                }
                else -> {
                    val label = getString2(R.string.actions)
                    val numberOfOperationsApplied = marketDataForPlayer.operationsAppliedToHim
                    // Other owners always open the user popup; with 2 operations the label is the
                    // actions string followed directly by "(2)", with no space, unlike the LALIGA
                    // branch.
                    val optionsLabel = if (numberOfOperationsApplied > 0) "$label($numberOfOperationsApplied)" else label
                    Pair(optionsLabel, View.OnClickListener { launchUserActions(it) })
                }
            }
        } ?: return Pair<String?, View.OnClickListener?>(null, null)
    }

    /**
     * Takes effect on the next bind of each row, since no change is signalled to the RecyclerView
     * here.
     */
    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
        this.favoritePlayerEnabled = isFavoritePlayerEnabled
    }

    fun setPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
        this.premiumFeatureState = loansPremiumFeatureState
    }

    /**
     * Must be called before updateCollection and before the first row is bound, as both read this
     * listener.
     */
    fun setInteractionsListener(marketItemInteractionsListener: MarketItemInteractionsListener) {
        this.marketItemInteractionsListener = marketItemInteractionsListener
    }
}
