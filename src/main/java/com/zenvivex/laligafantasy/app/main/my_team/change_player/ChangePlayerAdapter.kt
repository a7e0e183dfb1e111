/*
 * Shows a team's players as summary cards in a RecyclerView and reports which one the user taps.
 * Display flags, fixtures and a market-data lookup are stored through setters, and each bind reads
 * them to configure a PlayerCardBinder for the row. setPlayersWithMarketData replaces the list and
 * the lookup map together, so every card finds the market data for its player id. A tap goes to
 * the listener as outgoing or incoming, depending on the player's ongoing loan operation. View
 * types other than the player item are created and bound by the superclass.
 */
package com.zenvivex.laligafantasy.app.main.my_team.change_player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomPlayerSummaryItemBinding
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.model.PrivoRaData
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeam
import java.lang.ref.WeakReference
import javax.inject.Inject

class ChangePlayerAdapter @Inject constructor() :
    AdManagerRvAdapter<PlayerTeam>() {
    interface ChangePlayerItemListener {
        fun onOutgoingPlayerSelected(playerTeam: PlayerTeam)
        fun onIncomingPlayerSelected(playerTeam: PlayerTeam)
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, taps are
     * dropped without effect.
     */
    private var itemListenerRef: WeakReference<ChangePlayerItemListener>? = null
    private var captainFeatureAvailable: Boolean = false
    private var benchAvailable: Boolean = false
    /**
     * None of these setters refreshes the list, so a new value only shows on rows bound after it
     * is set.
     */
    private var availableFixtures: List<Int> = listOf()
    /**
     * Keyed by player id and rebuilt only by setPlayersWithMarketData; an id that is not in the
     * map gives a card with no loan or market state.
     */
    private var marketDataByPlayerId = mapOf<String, MarketDataForPlayer>()
    /**
     * Passed to every card unchanged; it stays 1 until setLoanDuration is called.
     */
    private var loanDuration:Int = 1
    private var privateLeague: Boolean = false

    fun setAvailableFixtures(availableFixtures: List<Int>) {
        this.availableFixtures = availableFixtures
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerSummaryViewHolder) {
            // Rows that reach this branch must hold a PlayerTeam; any other item makes the cast
            // throw.
            val item = list[position] as PlayerTeam
            // A player with a null id gets no market data, so the loan and privoRa values below
            // become null.
            val marketDataForPlayer = item.id?.let { marketDataByPlayerId[it] }
            val listener = createClickAction(item,marketDataForPlayer)

            PlayerCardBinder(holder,item.torreMex)
                .setPlayerTeamId(item.id)
                .setAvailableFixtures(availableFixtures)
                .setRedStrokeEnabled(false)
                .setItemClickListener(listener)
                .setLinedUp(item.isLinedUp)
                .setCaptain(captainFeatureAvailable && item.isCaptain)
                .setInPlayersBench(benchAvailable && item.isInSubstitutesBench)
                .setPrivateLeague(isPrivateLeague())
                .setPrivoRa(PrivoRaData(
                    privoRaEnablingState, marketDataForPlayer?.privoRaState,
                    item.privoRa, marketDataForPlayer?.privoRaTimeLeft
                ))
                .setInLoan(marketDataForPlayer?.isOnALoan)
                .setLoanDuration(loanDuration)
                .setLoanOperation(marketDataForPlayer?.ongoingLoanOperationData)
                .bind()

        } else
            super.onBindViewHolder(holder, position)
    }

    /**
     * The tap arrives as onTransitionsReady; the transition views are ignored and only the player
     * is passed on.
     */
    private fun createClickAction(playerTeam: PlayerTeam, marketDataForPlayer: MarketDataForPlayer?): TransitionsListener {
        return object : TransitionsListener {
            override fun onTransitionsReady(transitionViewList: Array<androidx.core.util.Pair<View, String>>) {
                // Only OUTGOING goes to the outgoing callback; a null market entry, no loan
                // operation or any other type goes to the incoming one.
                if (marketDataForPlayer?.ongoingLoanOperationData?.loanOperationType == LoanOperationType.OUTGOING) {
                    itemListenerRef?.get()?.onOutgoingPlayerSelected(playerTeam)
                } else {
                    itemListenerRef?.get()?.onIncomingPlayerSelected(playerTeam)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CustomPlayerSummaryItemBinding.inflate(inflater, parent, false)
            PlayerSummaryViewHolder(binding)
        } else
            super.onCreateViewHolder(parent, viewType)
    }

    fun setItemListener(changePlayerItemListener: ChangePlayerItemListener) {
        this.itemListenerRef = WeakReference(changePlayerItemListener)
    }

    fun setBenchAvailable(isBenchAvailable:Boolean) {
        this.benchAvailable = isBenchAvailable
    }

    fun setCaptainFeatureAvailable(isCaptainFeatureAvailable:Boolean) {
        this.captainFeatureAvailable = isCaptainFeatureAvailable
    }

    fun setPrivateLeague(isPrivateLeague: Boolean) {
        this.privateLeague = isPrivateLeague
    }

    private fun isPrivateLeague(): Boolean = privateLeague

    fun setLoanDuration(loanDuration:Int) {
        this.loanDuration = loanDuration
    }

    /**
     * unzip keeps every player in order, but the map drops pairs with a null id and keeps the last
     * entry for a repeated id, so [(A,m1),(B,m2),(A,m3)] shows three rows and maps A to m3.
     */
    fun setPlayersWithMarketData(newCollection: List<Pair<PlayerTeam, MarketDataForPlayer>>) {
        super.setCollection(newCollection.unzip().first)
        marketDataByPlayerId = newCollection.filter { it.first.id != null }.associate {
            it.first.id!! to it.second
        }
    }

}
