/*
 * Builds one expandable match row for a RecyclerView. bind fills the header with club badges,
 * names, status and score. It then loads each team's players, sorted by positionId, into two
 * nested lists through the two injected adapters. Clicks on the header or the show button toggle
 * the expanded section, switch the button label, and notify the item listener only on expanding.
 * Both listeners are held weakly, so building player rows and getCopy need the listeners to still
 * be reachable.
 */
package com.zenvivex.laligafantasy.business.model.lists.matches_items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MatchesExpandableItemBinding
import app.dialogs.ImageLoader
import app.forms.collapse
import app.forms.expand
import app.forms.setDebouncedClickAction
import app.ui.messages.MatchStatusMessages
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.MatchItem
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.MatchStatus
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableAdapterWithoutAnimations
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations
import java.lang.ref.WeakReference

/**
 * Implement two lists with callbacks and one rv adapter for each list
 */

class MatchesExpandableItem(
    val item: MatchItem,
    private val rvLocalAdapter: RecyclerViewableBindableAdapterWithoutAnimations,
    private val rvVisitorAdapter: RecyclerViewableBindableAdapterWithoutAnimations,
    playerItemClickListener: MatchesCollapsedItem.OnMatchesPlayerItemClickListener,
    itemClickListener: OnMatchesItemClickListener
) : RecyclerViewableBindableWithoutAnimations {

    companion object {
        /**
         * The score text comes from replacing the two tokens in this template; for example, local
         * 2 and visitor 1 gives "2 - 1".
         */
        private const val SCORE_PLACEHOLDER = "_localScore_ - _visitorScore_"
        private const val LOCAL_SCORE_PLACEHOLDER = "_localScore_"
        private const val VISITOR_SCORE_PLACEHOLDER = "_visitorScore_"
    }
    /**
     * Held weakly so this row never keeps its listeners alive; callers must keep their own strong
     * references.
     */
    private val playerItemClickListener: WeakReference<MatchesCollapsedItem.OnMatchesPlayerItemClickListener?>
    private val itemClickListener: WeakReference<OnMatchesItemClickListener>

    init {
        this.playerItemClickListener = WeakReference(playerItemClickListener)
        this.itemClickListener = WeakReference(itemClickListener)
    }

    interface OnMatchesItemClickListener {
        fun onMatchExpandView()
    }

    enum class TeamTypes{
        LOCAL,
        VISITOR
    }

    /**
     * Returns an empty list when the team has no player list. Otherwise each player becomes a
     * MatchesCollapsedItem tagged with the team side, and get()!! throws if the player listener
     * has been collected.
     */
    private fun getMatchResultsByPlayer(matchPlayers: List<TorreMex>?,
                                        teamType: TeamTypes
    ): List<RecyclerViewableBindableWithoutAnimations>{
        return if (matchPlayers != null){
            matchPlayers.sortedBy { it.positionId }.map{
                playerItem -> MatchesCollapsedItem(item = playerItem,
                teamTypes = teamType,
                onItemClickListener = playerItemClickListener.get()!!)
            }
        } else emptyList()
    }

    private fun onCollapsableViewClick(itemViewHolder: MatchesExpandableViewHolder){
        // The visibility of matchContent is the only expanded state. VISIBLE means expanded, so
        // this click collapses it and sets the label back to show points.
        if (itemViewHolder.matchContent.visibility==View.VISIBLE){
            itemViewHolder.matchContent.collapse()
            itemViewHolder.matchShowPlayersTitle.text = itemViewHolder.matchShowPlayersButton.context?.getString(R.string.show_points)?.uppercase()
        }
        else {
            itemViewHolder.matchContent.expand()
            itemViewHolder.matchShowPlayersTitle.text = itemViewHolder.matchShowPlayersButton.context?.getString(R.string.hide_points)?.uppercase()
            // Only expanding notifies the listener; if the reference has been cleared, the call is
            // skipped.
            itemClickListener.get()?.onMatchExpandView()
        }
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as MatchesExpandableViewHolder).apply{
            ImageLoader.loadWithPlaceholder(
                item.local?.badgeColoredUrl,
                matchLocalImage,
                R.drawable.img_placeholder_club_badge
            )
            ImageLoader.loadWithPlaceholder(
                item.visitor?.badgeColoredUrl,
                matchVisitorImage,
                R.drawable.img_placeholder_club_badge
            )
            // Each bind resets the label to show points, since a recycled holder may still carry
            // the hide label. The visibility of matchContent is not reset here.
            matchShowPlayersTitle.text = matchShowPlayersButton.context.getString(R.string.show_points).uppercase()
            matchLocalClubName.text = item.local?.mainName ?: ""
            matchVisitorClubName.text = item.visitor?.mainName ?: ""
            val matchState = MatchStatus.getType(item.matchState)
            // These three statuses show a dash instead of a score. Any other status shows numbers,
            // with a missing score counted as 0.
            if ( matchState == MatchStatus.PRE_MATCH ||
                 matchState == MatchStatus.ABANDONED ||
                 matchState == MatchStatus.CANCELLED ) {
                matchResult.text = "-"
            } else {
                val score = SCORE_PLACEHOLDER.replace(
                    LOCAL_SCORE_PLACEHOLDER,
                    (item.localScore ?: 0).toString()
                ).replace(
                    VISITOR_SCORE_PLACEHOLDER,
                    (item.visitorScore ?: 0).toString()
                )
                matchResult.text = score
            }
            matchesState.text = MatchStatusMessages.getStatusMessage(item.matchState)
            with(localMatch){
                // Each nested list gets a new LinearLayoutManager and has its collection replaced
                // before the adapter is attached. This way the adapter holds this match's players
                // when the list lays out.
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(context)
                rvLocalAdapter.setCollection(
                    getMatchResultsByPlayer(item.local?.players, TeamTypes.LOCAL)
                )
                adapter = rvLocalAdapter
            }
            with(visitorMatch){
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(context)
                rvVisitorAdapter.setCollection(
                    getMatchResultsByPlayer(item.visitor?.players, TeamTypes.VISITOR)
                )
                adapter = rvVisitorAdapter
            }
            // The button is hidden only when both teams lack a player list. If just one side has
            // players, the other side's nested list is empty.
            if ( item.local?.players == null &&
                 item.visitor?.players == null ) {
                matchShowPlayersButton.visibility = View.GONE
            } else {
                matchShowPlayersButton.visibility = View.VISIBLE
                // The button and the whole header both toggle the same section, through the holder
                // captured here.
                matchShowPlayersButton.setDebouncedClickAction{
                    onCollapsableViewClick(this)
                }
                matchHeader.setDebouncedClickAction{
                    onCollapsableViewClick(this)
                }
            }
        }
    }
    override fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        MatchesExpandableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false).apply {
            return MatchesExpandableViewHolder(this)
        }
    }

    /**
     * The cast is unchecked, so comparing against another item type throws ClassCastException.
     * Equality is delegated to MatchItem.
     */
    override fun compareContentsTo(other: RecyclerViewableBindableWithoutAnimations): Boolean {
        val otherItem = (other as MatchesExpandableItem)
        return item.compareContentsTo(otherItem.item)
    }

    override fun compareIdTo(other: RecyclerViewableBindableWithoutAnimations): Boolean {
        val otherItem = (other as MatchesExpandableItem)
        return item.compareIdTo(otherItem.item)
    }

    /**
     * The copy shares the same MatchItem and both adapters, and passes the weakly held listeners
     * back as strong arguments. It throws if either listener has been collected.
     */
    override fun getCopy(): RecyclerViewableBindableWithoutAnimations {
        return MatchesExpandableItem(
            item,
            rvLocalAdapter,
            rvVisitorAdapter,
            playerItemClickListener.get()!!,
            itemClickListener.get()!!
        )
    }
}
