/*
 * Shows players that can be added to an offer as RecyclerView rows: photo, club badge, nickname,
 * points, position, market value and one status line. Callers set the list type, the listener and
 * optionally the loan duration, then pass player and market-data pairs to updateCollection. That
 * call stores the players in the base list and indexes the market data by player team id for
 * lookup during binding. The list type chooses what goes in the status line: a lock state in
 * AVAILABLE_PLAYERS mode, or a loan, market or barter state in UNAVAILABLE_PLAYERS mode. Tapping a
 * card reports the player team id to the listener.
 */
package app.barter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomAddPlayerToOfferItemBinding
import app.dialogs.ImageLoader
import app.forms.bindPlayerPosition
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.util.TextFormatUtils
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.LoanOperationType
import com.zenvivex.laligafantasy.business.model.entities.MarketDataForPlayer
import com.zenvivex.laligafantasy.business.model.entities.PlayerTeamSelectable
import java.util.Locale
import javax.inject.Inject

class PlayerOfferAdapter @Inject constructor() :
    BaseRvAdapter<PlayerTeamSelectable>() {

    /**
     * Lateinit, so setListType must run before the first row binds, because onBindViewHolder reads
     * this in every item row.
     */
    private lateinit var listType: ListType
    /**
     * Used only for the loan status text, where null is shown as 1 week.
     */
    private var durationWeeks: Int? = null

    private var addPlayerListener: AddPlayerListener? = null

    /**
     * Rebuilt on every updateCollection call, so rows always read market data from the latest
     * collection.
     */
    private var marketDataByPlayerId: Map<String,MarketDataForPlayer> = mapOf()

    enum class ListType {  AVAILABLE_PLAYERS, UNAVAILABLE_PLAYERS  }

    fun setAddPlayerListener(addPlayerToOfferItemListener: AddPlayerListener) {
        addPlayerListener = addPlayerToOfferItemListener
    }

    fun setListType(listType: ListType) {
        this.listType = listType
    }

    fun setDurationWeeks(duration: Int?) {
        durationWeeks = duration
    }

    /**
     * Players keep the order of the pairs. If two pairs share an id, associate keeps the later
     * pair's market data: ids "a" and "a" leave only the second entry in the map.
     */
    fun updateCollection(newCollection: List<Pair<PlayerTeamSelectable, MarketDataForPlayer>>) {
        setCollection(newCollection.unzip().first)

        // Pairs whose player team id is null are filtered out first, so the !! cannot throw; those
        // rows bind with null market data.
        marketDataByPlayerId = newCollection.filter { it.first.playerTeam.id != null }.associate { it.first.playerTeam.id!! to it.second }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the item view type inflates the player row; every other view type is left to
            // BaseRvAdapter.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                val itemBinding = CustomAddPlayerToOfferItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlayerViewHolder(itemBinding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is PlayerViewHolder) {
            val item = list[pos] as PlayerTeamSelectable
            // A row with a null id or no map entry gets null here, which every status branch below
            // has to tolerate.
            val playerMarkerData = marketDataByPlayerId[item.playerTeam.id]

            bindPlayerInfo(holder, item)

            when (listType) {
                ListType.AVAILABLE_PLAYERS -> { bindPrivoRa(holder, playerMarkerData, item) }
                ListType.UNAVAILABLE_PLAYERS -> {
                    // The checks run in a fixed priority: loan, then market, then barter. If none
                    // of them match, no status view is set in this bind.
                    if (playerMarkerData?.isOnALoan == true) {
                        bindLoanStatus(holder, playerMarkerData)
                    } else if (playerMarkerData?.isAlreadyOnTheMarket == true){
                        bindMarketStatus(holder)
                    } else if (item.playerTeam.isOnABarter == true) {
                        bindBarterStatus(holder)
                    }
                }
            }

            // The stroke is visible only for selected items.
            holder.strokeView.visibility = if(!item.isSelected) View.GONE else View.VISIBLE

            holder.cardView.setDebouncedClickAction {
                // The id passed on can be null when the player team has none.
                addPlayerListener?.onAddPlayerClick(item.playerTeam.id)
            }
        } else {
            super.onBindViewHolder(holder, pos)
        }
    }

    private fun bindPlayerInfo(holder: PlayerViewHolder, playerTeamSelectable: PlayerTeamSelectable) {

        ImageLoader.loadWithPlaceholder(
            playerTeamSelectable.playerTeam.torreMex?.playerImages?.transparent?.image256x256,
            holder.photoView,
            R.drawable.ic_placeholder_player
        )

        ImageLoader.loadWithPlaceholder(
            url = playerTeamSelectable.playerTeam.torreMex?.club?.badgeColorUrl,
            imageView = holder.clubBadgeView,
            placeholderImage = R.drawable.ic_placeholder_player
        )

        holder.nicknameView.text = playerTeamSelectable.playerTeam.torreMex?.nickname
        holder.fantasyPointsView.text = playerTeamSelectable.playerTeam.torreMex?.totalPoints.toString()
        holder.positionBadgeView.bindPlayerPosition(playerTeamSelectable.playerTeam.torreMex?.positionId)
        holder.marketValueView.text = TextFormatUtils.formatNumber(playerTeamSelectable.playerTeam.torreMex?.marketValue)
    }

    private fun bindBarterStatus(holder: PlayerViewHolder) {
        holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_barter))
        holder.statusInfoView.text = getString2(R.string.in_barter)
    }

    private fun bindMarketStatus(holder: PlayerViewHolder) {
        holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_market_chart))
        holder.statusInfoView.text = getString2(R.string.in_market)
    }

    private fun bindPrivoRa(holder: PlayerViewHolder, marketDataForPlayer: MarketDataForPlayer?, playerTeamSelectable: PlayerTeamSelectable) {
        // Null market data or any state other than the two blocked ones falls to the else branch
        // and shows an open lock with the privoRa number.
        when(marketDataForPlayer?.privoRaState) {
            MarketDataForPlayer.PrivoRaStateForPlayer.BLOCKED,
            MarketDataForPlayer.PrivoRaStateForPlayer.IN_24H_BLOCK_BLOCKED -> {
                holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_lock_close_red))
                val timeLeft = marketDataForPlayer?.privoRaTimeLeft
                // The countdown starts only for a positive time left; null or 0 leaves the status
                // text unchanged.
                if (timeLeft != null && timeLeft > 0) {
                    holder.statusInfoView.startCountDown(timeLeft)
                }
            }
            else -> {
                holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_lock_open_green))
                holder.statusInfoView.text = TextFormatUtils.formatNumber(playerTeamSelectable.playerTeam.privoRa)
            }
        }
    }

    private fun bindLoanStatus(holder: PlayerViewHolder, playerMarket: MarketDataForPlayer) {
        val loanStatus = playerMarket.ongoingLoanOperationData?.loanOperationType

        when (loanStatus) {
            LoanOperationType.OUTGOING -> {
                // With durationWeeks null, the format argument is 1, so the text reads as a
                // one-week loan.
                holder.statusInfoView.text = String.format(Locale.getDefault(), getString2(R.string.loaned_x_weeks), durationWeeks ?: 1)
                holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_playercard_status_onloan_out_16))
            }
            LoanOperationType.INCOMING -> {
                holder.statusInfoView.text = String.format(Locale.getDefault(), getString2(R.string.loan_x_weeks), durationWeeks ?: 1)
                holder.statusIcon.setImageDrawable(getDrawable(R.drawable.ic_playercard_status_onloan_in_16))
            }
            else -> {}
        }
    }

    /**
     * Holds references to the row's views from the binding so onBindViewHolder can fill them
     * without looking them up again.
     */
    inner class PlayerViewHolder(itemBinding: CustomAddPlayerToOfferItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val cardView = itemBinding.playerCard
        val strokeView = itemBinding.strokeView
        val photoView = itemBinding.playerPhoto
        val clubBadgeView = itemBinding.clubBadge
        val positionBadgeView = itemBinding.positionBadgeText
        val nicknameView = itemBinding.nicknameText
        val fantasyPointsView = itemBinding.fantasyPointsText
        val statusIcon = itemBinding.statusIcon
        val statusInfoView = itemBinding.statusCountDown
        val marketValueView = itemBinding.marketValueText
    }

    interface AddPlayerListener {
        fun onAddPlayerClick(playerTeamId: String?)
    }
}
