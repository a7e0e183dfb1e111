/*
 * Binds a list of market players into RecyclerView rows, each showing an operation count, the
 * current offer value, the time left and an action button. A caller first passes
 * player/market-data pairs to updateMarketData. The players go to the base adapter, and the data
 * is indexed by player id. At bind time each row looks up its data, picks its value and button
 * from the player's operations domain, and hands everything to an OperationItemBinder. The
 * listener and callbacks held in fields are read when rows are bound or clicked, so they should be
 * set before the list is shown.
 */
package app.market3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerBelnoVioItemBinding
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.OperationItemBinder
import app.fantasy.ui.OperationItemViewHolder
import app.fantasy.ui.TransitionCallback
import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import javax.inject.Inject

class PlayerMarketAdapter @Inject constructor() : BaseRvAdapter<PlayerMarket>() {
    /**
     * Lateinit and read only when a row or its menu is clicked, so
     * setMarketItemInteractionsListener must run before any click, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var marketItemInteractionsListener: MarketItemInteractionsListener
    /**
     * Optional; while it is null, rows are bound without a time-over callback.
     */
    private var onTimeLeftForMakingOperationOver: (() -> Unit)? = null
    /**
     * Filled only by updateMarketData. A player whose id is absent here, or maps to null, gets no
     * action button and no time left.
     */
    private var marketDataByPlayerId: Map<String, MarketDataForPlayer?> = emptyMap()
    /**
     * Read inside each menu's click listener, so a new value affects the next menu opened without
     * rebinding rows.
     */
    private var loansPremiumFeatureState: PremiumFeatureStates = PremiumFeatureStates.HIDDEN

    /**
     * Does not notify the adapter; only menus opened after this call see the new state.
     */
    fun setLoansPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
        this.loansPremiumFeatureState = loansPremiumFeatureState
    }

    fun setMarketItemInteractionsListener(marketItemInteractionsListener: MarketItemInteractionsListener) {
        this.marketItemInteractionsListener = marketItemInteractionsListener
    }

    /**
     * Only rows bound after this call receive the callback, because it is handed to the binder
     * during binding.
     */
    fun setOnTimeLeftForMakingOperationOver(onTimeLeftForMakingOperationOver: () -> Unit) {
        this.onTimeLeftForMakingOperationOver = onTimeLeftForMakingOperationOver
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM view type gets the player row layout; the base adapter creates holders for
        // every other type.
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding =
                PlayerBelnoVioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            OperationItemViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Receives user actions from a row and its menu, each together with that row's PlayerMarket.
     */
    interface MarketItemInteractionsListener {
        fun onOpenDetails(
            playerMarket: PlayerMarket,
            transitionViewList: List<android.util.Pair<View, String>>,
        )

        fun onMakeBid(playerMarket: PlayerMarket)

        fun onMakeBuyOffer(playerMarket: PlayerMarket)

        fun onMakeLoanOffer(playerMarket: PlayerMarket)

        fun onCancelOperation(playerMarket: PlayerMarket)

        fun onAcceptOffer(playerMarket: PlayerMarket)

        fun onRejectOffer(playerMarket: PlayerMarket)
    }

    /**
     * Runs on every (re)bind and builds a fresh OperationItemBinder each time rather than keeping
     * one per holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OperationItemViewHolder) {
            val item = list[position] as PlayerMarket
            // A null id skips the lookup and leaves marketData null.
            val marketData = item.id?.let(marketDataByPlayerId::get)
            val transitionCallback =
                TransitionCallback { transitionViewList ->
                    marketItemInteractionsListener.onOpenDetails(item, transitionViewList)
                }
            // Resolved once per bind; the click listener captures this row's item and market data.
            val (buttonText, buttonListener) = resolveActions(holder.primaryButton, item, marketData)
            // LALIGA shows the bid money, LEAGUE_USERS the buy offer value and LOANS the loan
            // offer value. A null domain or a missing offer gives null.
            val value =
                when (item.marketOperationsDomain) {
                    MarketOperationsDomain.LALIGA -> {
                        item.bid?.money
                    }
                    MarketOperationsDomain.LEAGUE_USERS -> {
                        item.buyOffer?.offerValue
                    }
                    MarketOperationsDomain.LOANS -> {
                        item.loanOffer?.loanOfferValue
                    }
                    else -> {
                        null
                    }
                }
            OperationItemBinder(holder, item)
                .apply {
                    setItemClickListener(transitionCallback)
                    // Null when there are no operations, for example when all three counts are
                    // null or zero.
                    setOperationsCount(formatBidCount(item))
                    setButton(buttonText, buttonListener)
                    // Combines the adapter-wide feature state, this player's state from the market
                    // data and the team's value; the player state is null when there is no market
                    // data.
                    setPrivoRa(
                        PrivoRaData(
                            featureState = privoRaEnablingState,
                            playerState = marketData?.privoRaState,
                            value = item.playerTeam?.privoRa,
                        ),
                    )
                    setTimeLeft(marketData?.timeLeftOnTheMarket)
                    setOperationTitle(getString2(R.string.offer))
                    setOperationValue(value)
                    // Registered only when a callback was set; otherwise the binder's own default
                    // stays.
                    onTimeLeftForMakingOperationOver?.let {
                        setOnTimeLeftOver(it)
                    }
                    // Called last, after every setter, so the binder has all values when it fills
                    // the views.
                    bind()
                }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Adds bids, buy offers and numberOfTelnoNix, counting null as 0. For example, 1 + 2 + null
     * gives "3 " plus the plural string, a total of 1 uses the singular string, and 0 gives null.
     */
    private fun formatBidCount(playerMarket: PlayerMarket): String? {
        val totalBidsCount =
            (playerMarket.numberOfBids ?: 0) +
                (playerMarket.numberOfBuyOffers ?: 0) +
                (playerMarket.numberOfTelnoNix ?: 0)
        return if (totalBidsCount > 0) {
            if (totalBidsCount == 1) {
                "$totalBidsCount ${getString2(R.string.singular_bid)}"
            } else {
                "$totalBidsCount ${getString2(R.string.plural_bids)}"
            }
        } else {
            null
        }
    }

    // Without market data or an operations domain the item shows no action button
    private fun resolveActions(
        buttonView: View,
        playerMarket: PlayerMarket,
        marketDataForPlayer: MarketDataForPlayer?,
    ): Pair<String?, View.OnClickListener?> {
        // The domain is nullable; checking it here lets the when below cover the three domains
        // with no else branch.
        return if (marketDataForPlayer != null &&
            playerMarket.marketOperationsDomain != null
        ) {
            // Every branch returns the same "actions" label; only the callbacks passed to the menu
            // differ by domain.
            when (playerMarket.marketOperationsDomain) {
                MarketOperationsDomain.LALIGA ->
                    createLaLigaActions(buttonView, playerMarket, marketDataForPlayer)
                MarketOperationsDomain.LEAGUE_USERS ->
                    createLeagueUsersActions(buttonView, playerMarket, marketDataForPlayer)
                MarketOperationsDomain.LOANS ->
                    createLoansActions(buttonView, playerMarket, marketDataForPlayer)
            }
        } else {
            null to null
        }
    }

    /**
     * The menu is created only when the button is clicked, using the button's context and the
     * adapter's state at that moment.
     */
    private fun createLoansActions(
        buttonView: View,
        playerMarket: PlayerMarket,
        marketDataForPlayer: MarketDataForPlayer,
    ): Pair<String, View.OnClickListener> {
        return getString2(R.string.actions) to
            View.OnClickListener {
                // isPrivoRaActive is true only for ENABLED; any other EnablingState value gives
                // false.
                MarketPlayerMenu(
                    context = buttonView.context,
                    view = buttonView,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = loansPremiumFeatureState,
                    editLoanOfferOnClickListener = {
                        marketItemInteractionsListener.onMakeBuyOffer(playerMarket)
                    },
                    removeLoanOfferOnClickListener = {
                        marketItemInteractionsListener.onMakeLoanOffer(playerMarket)
                    },
                ).show()
            }
    }

    private fun createLaLigaActions(
        buttonView: View,
        playerMarket: PlayerMarket,
        marketDataForPlayer: MarketDataForPlayer,
    ): Pair<String, View.OnClickListener> {
        return getString2(R.string.actions) to
            View.OnClickListener {
                // Only the two bid-related callbacks are passed for LALIGA rows; the menu's other
                // callback parameters keep their defaults.
                MarketPlayerMenu(
                    context = buttonView.context,
                    view = buttonView,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = loansPremiumFeatureState,
                    quadeLorOnClickListener = {
                        marketItemInteractionsListener.onMakeBid(playerMarket)
                    },
                    removeBidOnClickListener = {
                        marketItemInteractionsListener.onAcceptOffer(playerMarket)
                    },
                ).show()
            }
    }

    private fun createLeagueUsersActions(
        buttonView: View,
        playerMarket: PlayerMarket,
        marketDataForPlayer: MarketDataForPlayer,
    ): Pair<String, View.OnClickListener> {
        return getString2(R.string.actions) to
            View.OnClickListener {
                // Only the two buy-offer callbacks are passed for LEAGUE_USERS rows.
                MarketPlayerMenu(
                    context = buttonView.context,
                    view = buttonView,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = loansPremiumFeatureState,
                    editBuyOfferOnClickListener = {
                        marketItemInteractionsListener.onRejectOffer(playerMarket)
                    },
                    removeBuyOfferOnClickListener = {
                        marketItemInteractionsListener.onCancelOperation(playerMarket)
                    },
                ).show()
            }
    }

    /**
     * Replaces both the list and the id index. For example, [(A with id "7", d1), (B with id null,
     * d2)] shows two rows, but only "7" maps to d1, so B gets no button. When an id repeats, the
     * last pair's data wins.
     */
    fun updateMarketData(newCollection: List<Pair<PlayerMarket, MarketDataForPlayer?>>) {
        // unzip keeps the pairs' order, so row positions match the given list.
        super.setCollection(newCollection.unzip().first)
        // Market data is looked up by player id; entries without an id are skipped
        marketDataByPlayerId =
            newCollection
                .filter { (item, _) -> item.id != null }
                .associate { (item, mData) -> item.id!! to mData }
    }
}
