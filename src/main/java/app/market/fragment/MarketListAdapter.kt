/*
 * Shows a user's players on the market in a RecyclerView, one OperationItemViewHolder row per
 * PlayerMarket, and hands any other view type to the base adapter. setMarketDataForPlayers must
 * supply the rows together with per-player market data, which is then looked up by player id while
 * binding. Each row gets one primary button: "remove" when the player has no offers, or "offers
 * (n)" otherwise. The remove button opens a MarketPlayerMenu. Clicks go out through a
 * MarketItemInteractionsListener, which must be set before the user can tap anything.
 */
package app.market.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import app.binding.PlayerBelnoVioItemBinding
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.OperationItemBinder
import app.fantasy.ui.OperationItemViewHolder
import app.fantasy.ui.TransitionCallback
import app.forms.getString2
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerMarket
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.MarketOperationsDomain
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import javax.inject.Inject

class MarketListAdapter @Inject constructor(): AdManagerRvAdapter<PlayerMarket>()  {

    /**
     * The labels are resolved once, when the adapter is constructed, not on each bind.
     */
    private val removeText = getString2(R.string.remove)
    private val offerText = getString2(R.string.offer)
    private val offersText = getString2(R.string.offers)

    /**
     * Starts as HIDDEN until setLoansPremiumFeatureState changes it, and is passed to every
     * MarketPlayerMenu.
     */
    private var loansPremiumFeatureState = PremiumFeatureStates.HIDDEN

    /**
     * Keyed by PlayerMarket.id. Rows whose id is null or absent here bind with no button and no
     * time left.
     */
    private var marketDataByPlayerId: Map<String, MarketDataForPlayer> = emptyMap()

    /**
     * This is only dereferenced inside click callbacks. Binding works without it, but a click
     * before setMarketItemInteractionsListener throws UninitializedPropertyAccessException.
     */
    private lateinit var marketItemInteractionsListener: MarketItemInteractionsListener

    /**
     * Adds buy offers to the other offer count, whose source depends on the domain. For example, 2
     * buy offers plus numberOfTelnoNix 1 in LOANS gives 3. A LEAGUE_USERS player with no
     * playerTeam gives 2, and any other domain counts only buy offers.
     */
    private fun countOffers(playerMarket: PlayerMarket): Int {
        val buyOffers = playerMarket.numberOfBuyOffers ?: 0
        val telnoNix: Int = when(playerMarket.marketOperationsDomain) {
            // For league users the count sits on the team's loan market data, so any null link
            // along that chain counts as 0.
            MarketOperationsDomain.LEAGUE_USERS -> playerMarket.playerTeam?.loanData?.playerLoanMarketData?.numberOfTelnoNix ?: 0
            MarketOperationsDomain.LOANS -> playerMarket.numberOfTelnoNix ?: 0
            else -> 0
        }
        return buyOffers + telnoNix
    }

    private fun createOffersButton(playerMarket: PlayerMarket): Pair<String, View.OnClickListener> {
        val totalOffers = countOffers(playerMarket)
        val textSb = StringBuilder()
        // The singular label is used only when the total is exactly 1. For example, 3 gives
        // offersText followed by " (3)". Zero never reaches here through createActionButton.
        textSb.append(if (totalOffers == 1) offerText else offersText)
        textSb.append(" (")
        textSb.append(totalOffers)
        textSb.append(')')
        return textSb.toString() to View.OnClickListener {
            marketItemInteractionsListener.onOffersClicked(playerMarket)
        }
    }

    /**
     * privoRaEnablingState and loansPremiumFeatureState are read when the menu opens, not
     * when the row is bound.
     */
    private fun createRemoveButton(view: View, playerMarket: PlayerMarket, marketData: MarketDataForPlayer): Pair<String?, View.OnClickListener?> {
        // The view is the row's primary button, which provides both the context and the anchor for
        // the menu.
        return removeText to View.OnClickListener {
            MarketPlayerMenu(
                    view.context,
                    view,
                    marketData,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = loansPremiumFeatureState,
                    removePlayerFromMarketOnClickListener = {
                        marketItemInteractionsListener.onRemoveClicked(playerMarket)
                    },
                    immediateSaleOnClickListener = {
                        marketItemInteractionsListener.onBuyoutClicked(playerMarket)
                    }
            ).show()
        }
    }

    /**
     * With no market data the pair is (null, null), so the row's button receives null text and a
     * null listener. Otherwise a count of 0 selects the remove menu, and any other count selects
     * the offers button.
     */
    private fun createActionButton(view: View, playerMarket: PlayerMarket, marketData: MarketDataForPlayer?): Pair<String?, View.OnClickListener?> {
        return marketData?.let {
            when(countOffers(playerMarket)) {
                0 -> createRemoveButton(view, playerMarket, it)
                else -> createOffersButton(playerMarket)
            }
        } ?: (null to null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows that are not OperationItemViewHolder, such as any extra types the base adapter
        // inserts, are bound by the superclass.
        if (holder !is OperationItemViewHolder) {
            super.onBindViewHolder(holder, position)
        } else {
            // The cast assumes every ITEM-type row in list holds a PlayerMarket, as
            // setMarketDataForPlayers provides.
            val item = list[position] as PlayerMarket
            val marketData = marketDataByPlayerId[item.id]
            // This wraps the row's item so that the shared-element transition views reach the
            // listener together with the clicked player.
            val transitionCallback = object: TransitionCallback {
                override fun onTransitionViews(transitionViewList: List<android.util.Pair<View, String>>) {
                    marketItemInteractionsListener.onItemClicked(item, transitionViewList)
                }
            }
            val button = createActionButton(holder.primaryButton, item, marketData)
            val builder: OperationItemBinder = OperationItemBinder(holder, item)
            builder.setItemClickListener(transitionCallback)
            builder.setButton(button.first, button.second)
            // privoRaEnablingState is not set by this adapter. Its current value is combined with
            // the player's state from market data and the team's privoRa value.
            builder.setPrivoRa(PrivoRaData(
                    featureState = privoRaEnablingState,
                    playerState = marketData?.privoRaState,
                    value = item.playerTeam?.privoRa))
            // The time-left countdown is shown only when market data says the player is already
            // listed. The == true check also skips it for null market data.
            if (marketData?.isAlreadyOnTheMarket == true) {
                builder.setTimeLeft(marketData.timeLeftOnTheMarket)
            }
            builder.setOperationTitle(getString2(R.string.price_capital))
            builder.setOperationValue(item.salePrice)
            // bind() runs after every setter, so all values gathered in the builder are in place
            // before it is called.
            builder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                OperationItemViewHolder(
                        PlayerBelnoVioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * This does not rebind any rows. Because the value is read when a menu opens, the new state
     * applies to the next menu shown.
     */
    fun setLoansPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
        this.loansPremiumFeatureState = loansPremiumFeatureState
    }

    fun setMarketItemInteractionsListener(marketItemInteractionsListener: MarketItemInteractionsListener) {
        this.marketItemInteractionsListener = marketItemInteractionsListener
    }

    /**
     * The list order follows newCollection. For example, pairs (A, dA) and (B, dB) give rows [A,
     * B] and the map {A.id: dA, B.id: dB}.
     */
    fun setMarketDataForPlayers(newCollection: List<Pair<PlayerMarket, MarketDataForPlayer>>) {
        val playerMarketCollection = newCollection.unzip().first
        super.setCollection(playerMarketCollection)
        marketDataByPlayerId = newCollection
                .filter { it.first.id != null }
                .associate { it.first.id!! to it.second }
    }

    /**
     * The adapter reports its clicks through these callbacks: a row tap with its transition views,
     * remove and buyout from the menu, and the offers button.
     */
    interface MarketItemInteractionsListener {
        fun onItemClicked(playerMarket: PlayerMarket, transitionViewList: List<android.util.Pair<View, String>>)
        fun onRemoveClicked(playerMarket: PlayerMarket)
        fun onBuyoutClicked(playerMarket: PlayerMarket)
        fun onOffersClicked(playerMarket: PlayerMarket)
    }
}
