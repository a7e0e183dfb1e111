/*
 * A RecyclerView adapter that shows a squad of PlayerTeam rows as player cards, each with one
 * primary "actions" button that opens a market menu for that player. The caller feeds it through
 * the setters: market data, fixtures, favourite and loan-feature flags, league context and a
 * listener. onBindViewHolder reads all of that state when each card is bound. Player rows get a
 * PlayerSummaryViewHolder, and any other row type or holder is passed to the base adapter. User
 * actions from the card and the menu go back out only through the GarnoBexSquadItemListener.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerItemBinding
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationInvolvedManagerType
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import javax.inject.Inject

class GarnoBexSquadAdapter @Inject constructor(
) : AdManagerRvAdapter<PlayerTeam>() {

    /**
     * Must be set through setListener before any card is tapped or animated, because every click
     * and transition lambda reads it and an unset lateinit throws.
     */
    private lateinit var garnoBexSquadItemInteractionsListener: GarnoBexSquadItemListener

    /**
     * When true, buildButtonState returns no text, listener or state for the primary button.
     */
    private var withoutLeagueContext = false
    /**
     * Passed unchanged to each PlayerCardBinder.
     */
    private var availableFixtures = emptyList<Int>()
    /**
     * Keyed by PlayerTeam id, so an item with a null id never finds market data and its card binds
     * with null loan and PrivoRa values.
     */
    private var marketDataByTeamId: Map<String, MarketDataForPlayer?> = emptyMap()
    /**
     * Forwarded to the card binder on every bind.
     */
    private var favoritePlayerEnabled: Boolean = false
    /**
     * Handed to MarketPlayerMenu when the actions button opens it, and starts as HIDDEN until
     * setLoansPremiumFeatureState is called.
     */
    private var loansPremiumFeatureState: PremiumFeatureStates = PremiumFeatureStates.HIDDEN

    /**
     * Replaces the list and the market lookup together from one list of pairs, so the rows and
     * their market data come from the same input.
     */
    fun setMarketData(data: List<Pair<PlayerTeam, MarketDataForPlayer?>>) {
        this.setCollection(
            data.map { it.first }
        )
        // Pairs whose team has no id are dropped. If two pairs share an id, associate keeps the
        // later one's market data.
        marketDataByTeamId = data
            .filter { it.first.id != null }
            .associate { it.first.id!! to it.second }
    }

    /**
     * Has to be called before the first user interaction; see the field above.
     */
    fun setListener(garnoBexSquadItemInteractionsListener: GarnoBexSquadItemListener) {
        this.garnoBexSquadItemInteractionsListener = garnoBexSquadItemInteractionsListener
    }

    /**
     * Builds the card from the current adapter state each time a row is bound, so setter changes
     * only show on rows bound after them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only player card holders are bound here, and every other holder goes to the base
        // adapter.
        if (holder is PlayerSummaryViewHolder) {
            holder.run {
                // Reads the base class's list at the same position the holder was created for.
                val item = list[position] as PlayerTeam
                val marketData = marketDataByTeamId[item.id]
                // Forwards the views the card hands over for a shared-element transition, together
                // with this row's item, to the listener.
                val transitionsListener = TransitionsListener { views ->
                    dispatchTransition(item, *views)
                }

                // The triple is unpacked as text, listener, state, the order buildButtonState
                // builds it in.
                val (primaryButtonText, primaryButtonListener, primaryButtonState) =
                    buildButtonState(
                        button = primaryButton,
                        item = item,
                        itemMarketData = marketData,
                    )

                // Sets every card field through the binder chain, with the secondary button always
                // empty and the red stroke always off, then applies them all in bind().
                PlayerCardBinder(this, item.torreMex)
                    .setPlayerTeamId(item.id)
                    .setAvailableFixtures(availableFixtures)
                    .setRedStrokeEnabled(false)
                    .setItemClickListener(transitionsListener)
                    .setPrimaryButton(
                        primaryButtonText,
                        primaryButtonListener,
                        primaryButtonState
                    )
                    .setSecondaryButton(null, null)
                    .setPrivateLeague(isAdLoaded())
                    .setPrivoRa(
                        PrivoRaData(
                            privoRaEnablingState,
                            marketData?.privoRaState,
                            item.privoRa,
                            marketData?.privoRaTimeLeft
                        )
                    )
                    .setFavoritePlayerEnabled(favoritePlayerEnabled)
                    .setInLoan(marketData?.isOnALoan)
                    .setLoanOperation(marketData?.ongoingLoanOperationData)
                    .bind()
            }
        } else
            super.onBindViewHolder(holder, position)
    }

    /**
     * Inflates a fresh PlayerItemBinding for the ITEM view type only, without attaching it to the
     * parent, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type is created by the base adapter.
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            PlayerSummaryViewHolder(
                binding = PlayerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else
            super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The spread passes the caller's view pairs through unchanged as the listener's vararg.
     */
    private fun dispatchTransition(
        item: PlayerTeam,
        vararg views: androidx.core.util.Pair<View, String>
    ) = garnoBexSquadItemInteractionsListener.onItemTransition(item, transitionViewList = *views)

    /**
     * Stores the list only and does not refresh visible rows.
     */
    fun setAvailableFixtures(availableFixtures: List<Int>) {
        this.availableFixtures = availableFixtures
    }

    /**
     * Only stored, and it takes effect in buildButtonState the next time a row is bound.
     */
    fun setWithoutLeagueContext(comesFromScreenWithoutLeagueContext: Boolean) {
        this.withoutLeagueContext = comesFromScreenWithoutLeagueContext
    }

    /**
     * Implemented by the screen that hosts the list. Each callback receives the row's PlayerTeam
     * except onBuyoutBlocked and onBuyoutOpen, which take no arguments.
     */
    interface GarnoBexSquadItemListener {
        fun onItemClick(playerTeam: PlayerTeam)
        fun onItemTransition(
            playerTeam: PlayerTeam,
            vararg transitionViewList: androidx.core.util.Pair<View, String>
        )
        fun onInfoClick(playerTeam: PlayerTeam)
        fun onBuyoutBlocked()
        fun onBuyoutOpen()
        fun onBuyClick(playerTeam: PlayerTeam)
        fun onMakeOfferClick(playerTeam: PlayerTeam)
        fun onSwapClick(playerTeam: PlayerTeam)
        fun onSellClick(playerTeam: PlayerTeam)
        fun onRemoveLoanClick(playerTeam: PlayerTeam)
        fun onCancelSaleClick(playerTeam: PlayerTeam)
        fun onRenewLoanClick(playerTeam: PlayerTeam)
        fun onLoanClick(playerTeam: PlayerTeam)
    }

    /**
     * Stored without a refresh, like the other setters.
     */
    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
        this.favoritePlayerEnabled = isFavoritePlayerEnabled
    }

    /**
     * Stored without a refresh. The menu only sees the new state when it is opened after this
     * call.
     */
    fun setLoansPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
        this.loansPremiumFeatureState = loansPremiumFeatureState
    }

    // The actions button opens the market menu unless the player is on a loan
    // other than an outgoing one made by the user; then it opens the player.
    private fun buildButtonState(
        button: View,
        item: PlayerTeam,
        itemMarketData: MarketDataForPlayer?
    ): Triple<String?, View.OnClickListener?, FantasyButtonV2.FantasyButtonV2Status?> =
        when {
            // Without league context the card gets a primary button with null text, listener and
            // state.
            withoutLeagueContext ->
                Triple(null, null, null)
            else -> {
                // A positive count is shown in brackets after the label, for example 3 gives
                // "(3)". Zero, a negative count or missing market data adds nothing.
                val operationsAppliedToHiCount =
                    itemMarketData?.operationsAppliedToHim?.let {
                        if (it > 0) "(${it})" else ""
                    }.orEmpty()
                // The label plus the bracketed count when there is one, for example the actions
                // string followed by "(3)".
                val text = "${getString2(R.string.actions)}$operationsAppliedToHiCount"
                // The pair holds the button state first and its click listener second. A null
                // market data counts as not on loan, so it also takes the ENABLED branch.
                val status =
                    if (itemMarketData.isNotOnLoan() || itemMarketData.isOutgoingLoanByUser()) {
                        FantasyButtonV2.FantasyButtonV2Status.ENABLED to
                                View.OnClickListener {
                                    // With null market data the button is enabled but a click does
                                    // nothing, because the menu needs a non-null
                                    // MarketDataForPlayer.
                                    if (itemMarketData != null)
                                        // A new menu is built and shown on every click, using the
                                        // privoRaEnablingState and the loan feature state read at
                                        // that moment.
                                        MarketPlayerMenu(
                                            context = button.context,
                                            view = button,
                                            marketDataForPlayer = itemMarketData,
                                            isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                                            loansPremiumFeatureState = loansPremiumFeatureState,
                                            privoRaOkOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onBuyClick(item)
                                            },
                                            privoRaKoOnClickListener = {
                                                if (itemMarketData.privoRaState ==
                                                    MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_OPEN
                                                    ||
                                                    itemMarketData.privoRaState ==
                                                    MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED
                                                )
                                                    garnoBexSquadItemInteractionsListener.onBuyoutOpen()
                                                else if (itemMarketData.privoRaState ==
                                                    MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED
                                                )
                                                    garnoBexSquadItemInteractionsListener.onBuyoutBlocked()
                                            },
                                            makeBuyOfferOnClickListener = {
                                                if (itemMarketData.isAlreadyOnTheMarket == true)
                                                    garnoBexSquadItemInteractionsListener.onSellClick(item)
                                                else
                                                    garnoBexSquadItemInteractionsListener.onCancelSaleClick(item)
                                            },
                                            removeBuyOfferOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onLoanClick(item)
                                            },
                                            editBuyOfferOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onRemoveLoanClick(item)
                                            },
                                            makeLoanOfferOKOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onRenewLoanClick(item)
                                            },
                                            editLoanOfferOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onSwapClick(item)
                                            },
                                            removeLoanOfferOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onMakeOfferClick(item)
                                            },
                                            finalizeLoanOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onInfoClick(item)
                                            },
                                            warnPlayerIsOnALoanOnClickListener = {
                                                garnoBexSquadItemInteractionsListener.onItemClick(item)
                                            },
                                        ).show()
                                }
                    } else
                        FantasyButtonV2.FantasyButtonV2Status.DISABLED to
                                View.OnClickListener {
                                    // For a disabled button, a click goes to the player's item
                                    // callback instead of opening the menu.
                                    garnoBexSquadItemInteractionsListener.onItemClick(item)
                                }

                // Reorders the pair into text, listener, state to match the unpacking in
                // onBindViewHolder.
                Triple(text, status.second, status.first)
            }
        }

    /**
     * True only when the player is on a loan and the ongoing operation involves the USER as an
     * OUTGOING loan. Null data, a loan with no operation data, or any other type or direction
     * gives false.
     */
    private fun MarketDataForPlayer?.isOutgoingLoanByUser() =
        this?.isOnALoan == true &&
                this.ongoingLoanOperationData?.let {
                    it.involvedManagerType == LoanOperationInvolvedManagerType.USER &&
                            it.loanOperationType == LoanOperationType.OUTGOING
                } ?: false

    /**
     * True when the data is null or isOnALoan is false or null. Only an explicit true counts as
     * being on loan.
     */
    private fun MarketDataForPlayer?.isNotOnLoan() =
        this?.isOnALoan != true
}
