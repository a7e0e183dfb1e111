/*
 * Binds the user's squad players into RecyclerView player cards, pairing each player with optional
 * market data looked up by player id. Screen-level settings arrive through setters and sit in
 * fields that onBindViewHolder reads on every bind, feeding them with per-player values into a
 * PlayerCardBinder chain. Each card's primary button comes from createActionButtonState: its label
 * follows market status and its enabled state follows loan status. Clicks either open a
 * MarketPlayerMenu or go to the interaction listener, while other holders and view types fall
 * through to the base adapter.
 */
package app.squad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomPlayerSummaryItemBinding
import app.fantasy.ui.MarketPlayerMenu
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import app.forms.getString2
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2.FantasyButtonV2Status
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import com.zenvivex.laligafantasy.business.model.enums.EnablingState
import com.zenvivex.laligafantasy.business.model.enums.PremiumFeatureStates
import javax.inject.Inject

/**
 * Injected with no arguments, so the listener and every setting must be supplied through the
 * setters after construction.
 */
class MyTeamSquadAdapter
    @Inject
    constructor() :
    AdManagerRvAdapter<PlayerTeam>() {
        // lateinit: it is first read on a transition or button click, not at bind time, so a
        // missing setter call surfaces only then as UninitializedPropertyAccessException.
        private lateinit var myTeamSquadItemInteractionsListener: MyTeamSquadItemInteractionsListener
        private var availableFixtures: List<Int> = listOf()
        // Filled only by setPlayersWithMarketData; a player absent from it binds with null market
        // data, which gives an enabled "actions" button whose click does nothing.
        private var marketDataByPlayerId: Map<String, MarketDataForPlayer> = emptyMap()
        // Stays 1 until setLoanDuration is called and is passed unchanged to every card.
        private var loanDuration: Int = 1
        // Starts HIDDEN and is only handed to the market menu, never to the card binder.
        private var loansPremiumFeatureState: PremiumFeatureStates = PremiumFeatureStates.HIDDEN
        private var favoritePlayerEnabled: Boolean = false
        private var privateLeague: Boolean = false

        fun setMyTeamSquadItemInteractionsListener(
            myTeamSquadItemInteractionsListener: MyTeamSquadItemInteractionsListener,
        ) {
            this.myTeamSquadItemInteractionsListener = myTeamSquadItemInteractionsListener
        }

        // Like the other setters here, this only stores the value and notifies nothing, so rows
        // already on screen keep the old value until they are bound again.
        fun setAvailableFixtures(availableFixtures: List<Int>) {
            this.availableFixtures = availableFixtures
        }

        fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
            this.favoritePlayerEnabled = isFavoritePlayerEnabled
        }

        fun setPrivateLeague(isPrivateLeague: Boolean) {
            this.privateLeague = isPrivateLeague
        }

        private fun isPrivateLeague(): Boolean = privateLeague

        fun setLoanDuration(loanDuration: Int) {
            this.loanDuration = loanDuration
        }

        fun setLoansPremiumFeatureState(loansPremiumFeatureState: PremiumFeatureStates) {
            this.loansPremiumFeatureState = loansPremiumFeatureState
        }

        // The players go to the base collection in their given order, and the market data is
        // re-keyed by id. Example: [(A id "7", m1), (B id null, m2)] lists both A and B but maps
        // only "7" to m1. With duplicate ids, associate keeps the last pair.
        fun setPlayersWithMarketData(newCollection: List<Pair<PlayerTeam, MarketDataForPlayer>>) {
            super.setCollection(newCollection.unzip().first)
            this.marketDataByPlayerId =
                newCollection
                    .filter { it.first.id != null }
                    .associate { it.first.id!! to it.second }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // Only player rows are handled here; any other holder type is bound by the base
            // adapter.
            if (holder !is PlayerSummaryViewHolder) {
                return super.onBindViewHolder(holder, position)
            }
            // Casts without checking, so an item at this position that is not a PlayerTeam throws
            // ClassCastException.
            val playerTeam = list[position] as PlayerTeam
            val marketDataForPlayer = marketDataByPlayerId[playerTeam.id]

            // The object captures this row's playerTeam, so a transition reports the player bound
            // now, even though the holder is recycled later.
            val itemListener =
                object : TransitionsListener {
                    override fun onTransitionsReady(transitionViewList: Array<androidx.core.util.Pair<View, String>>) {
                        dispatchTransition(playerTeam, transitionViewList)
                    }
                }

            // Destructures the Triple into label, click listener and enabled status, which
            // setPrimaryButton takes in that order.
            val (buttonStr, listener, buttonType) =
                createActionButtonState(
                    holder.primaryButton,
                    playerTeam,
                    marketDataForPlayer,
                )

            // Each setter call on the binder collects one input, and nothing is applied to the
            // holder until bind() at the end of the chain.
            PlayerCardBinder(holder, playerTeam.torreMex)
                .setPlayerTeamId(playerTeam.id)
                .setAvailableFixtures(availableFixtures)
                .setRedStrokeEnabled(false)
                .setItemClickListener(itemListener)
                .setPrimaryButton(buttonStr, listener, buttonType)
                .setPrivoRa(
                    PrivoRaData(
                        featureState = privoRaEnablingState,
                        playerState = marketDataForPlayer?.privoRaState,
                        value = playerTeam.privoRa,
                        timeLeft = marketDataForPlayer?.privoRaTimeLeft,
                    ),
                )
                .setFavoritePlayerEnabled(favoritePlayerEnabled)
                .setLinedUp(playerTeam.isLinedUp)
                .setPrivateLeague(isPrivateLeague())
                .setCaptain(playerTeam.isCaptain)
                .setInPlayersBench(playerTeam.isInSubstitutesBench)
                .setInLoan(marketDataForPlayer?.isOnALoan)
                .setLoanDuration(loanDuration)
                .setLoanOperation(marketDataForPlayer?.ongoingLoanOperationData)
                .bind()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                    // attachToRoot is false because RecyclerView attaches the item view itself.
                    CustomPlayerSummaryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ).let { PlayerSummaryViewHolder(it) }
                }
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        // Hands the tapped player and its shared-element view pairs to the listener.
        private fun dispatchTransition(
            playerTeam: PlayerTeam,
            transitionViewList: Array<androidx.core.util.Pair<View, String>>,
        ) {
            myTeamSquadItemInteractionsListener.onPlayerTransition(playerTeam, transitionViewList)
        }

        // The action button stays enabled unless the player is on a loan that is not incoming.
        private fun createActionButtonState(
            toAnchor: View,
            playerTeam: PlayerTeam,
            marketDataForPlayer: MarketDataForPlayer?,
        ): Triple<String, View.OnClickListener, FantasyButtonV2Status> {
            // Only an explicit true gives "remove"; false or null market data gives "actions".
            val buttonStr =
                if (marketDataForPlayer?.isAlreadyOnTheMarket == true) {
                    getString2(R.string.remove)
                } else {
                    getString2(R.string.actions)
                }
            // Traces: no data → isNotOnLoan true → enabled; on loan with INCOMING → enabled; on
            // loan with any other type or null operation data → disabled.
            val buttonEnabled =
                this.isNotOnLoan(marketDataForPlayer) ||
                    this.isIncomingLoan(marketDataForPlayer)
            val toReturn: Triple<String, View.OnClickListener, FantasyButtonV2Status>
            if (buttonEnabled) {
                val onClickListener =
                    View.OnClickListener { view ->
                        this.onActionButtonClick(marketDataForPlayer, toAnchor, playerTeam, view)
                    }
                toReturn =
                    Triple(
                        buttonStr,
                        onClickListener,
                        FantasyButtonV2Status.ENABLED,
                    )
            } else {
                // A disabled button still gets a listener, so tapping it reports a player click.
                val onClickListener =
                    View.OnClickListener { view ->
                        this.onDisabledButtonClick(playerTeam, view)
                    }
                toReturn =
                    Triple(
                        buttonStr,
                        onClickListener,
                        FantasyButtonV2Status.DISABLED,
                    )
            }
            return toReturn
        }

        private fun onActionButtonClick(
            marketDataForPlayer: MarketDataForPlayer?,
            toAnchor: View,
            playerTeam: PlayerTeam,
            view: View,
        ) {
            // With null market data the click is a no-op, because the menu needs the data to build
            // its options.
            if (marketDataForPlayer != null) {
                MarketPlayerMenu(
                    context = toAnchor.context,
                    view = toAnchor,
                    marketDataForPlayer = marketDataForPlayer,
                    isPrivoRaActive = privoRaEnablingState == EnablingState.ENABLED,
                    loansPremiumFeatureState = this.loansPremiumFeatureState,
                    addPlayerToMarketOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onActionRequested(playerTeam)
                    },
                    removePlayerFromMarketOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onBuyoutRequested(playerTeam)
                    },
                    immediateSaleOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onAddRequested(playerTeam)
                    },
                    privoRaOkOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onRemoveRequested(playerTeam)
                    },
                    finalizeLoanOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onLoanRequested(playerTeam)
                    },
                    warnPlayerIsOnALoanOnClickListener = {
                        this.myTeamSquadItemInteractionsListener.onPlayerClick(playerTeam)
                    },
                ).show()
            }
        }

        // Used only for disabled buttons; it forwards the tap as a player click.
        private fun onDisabledButtonClick(
            playerTeam: PlayerTeam,
            view: View,
        ) {
            this.myTeamSquadItemInteractionsListener.onPlayerClick(playerTeam)
        }

        private fun isNotOnLoan(marketDataForPlayer: MarketDataForPlayer?): Boolean {
            // True when there is no market data or isOnALoan is false or null; only an explicit
            // true counts as on loan.
            return marketDataForPlayer?.isOnALoan != true
        }

        private fun isIncomingLoan(marketDataForPlayer: MarketDataForPlayer?): Boolean {
            // All three conditions must hold; a null ongoingLoanOperationData makes the comparison
            // false.
            return marketDataForPlayer != null &&
                marketDataForPlayer.isOnALoan == true &&
                marketDataForPlayer.ongoingLoanOperationData?.loanOperationType ==
                LoanOperationType.INCOMING
        }

        // Implemented by the screen hosting the adapter; every callback receives the PlayerTeam of
        // the row that was bound when its listener was created.
        interface MyTeamSquadItemInteractionsListener {
            fun onPlayerTransition(
                playerTeam: PlayerTeam,
                transitionViewList: Array<androidx.core.util.Pair<View, String>>,
            )

            fun onPlayerClick(playerTeam: PlayerTeam)

            fun onActionRequested(playerTeam: PlayerTeam)

            fun onAddRequested(playerTeam: PlayerTeam)

            fun onRemoveRequested(playerTeam: PlayerTeam)

            fun onBuyoutRequested(playerTeam: PlayerTeam)

            fun onLoanRequested(playerTeam: PlayerTeam)
        }
    }
