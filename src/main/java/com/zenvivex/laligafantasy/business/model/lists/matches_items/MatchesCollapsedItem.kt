/*
 * Renders one player of a match as a collapsed row, using the left layout for the local team and
 * another layout for the visitor. inflate picks the holder class from teamTypes, and bind casts
 * the holder back by the same rule, so both must see the same teamTypes. setValues then fills in
 * the image, nickname and week points and wires a click to a weakly held listener. Identity
 * checks, content checks and copies all defer to the wrapped TorreMex.
 */
package com.zenvivex.laligafantasy.business.model.lists.matches_items

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.MatchesLeftCollapsedItemBinding
import app.binding.MatchesPlayerItemBinding

import app.dialogs.ImageLoader

import app.forms.setDebouncedClickAction

import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations

import exceptions.IllegalOperationException

import java.lang.ref.WeakReference

class MatchesCollapsedItem(
    val item: TorreMex,
    private val teamTypes: MatchesExpandableItem.TeamTypes,
    onItemClickListener: OnMatchesPlayerItemClickListener
) : RecyclerViewableBindableWithoutAnimations {

    /**
     * Held weakly so this item does not keep the listener alive; once the listener has been
     * collected, clicks simply do nothing.
     */
    private val onItemClickListener: WeakReference<OnMatchesPlayerItemClickListener>

    init {
        this.onItemClickListener = WeakReference(onItemClickListener)
    }

    /**
     * Fills the given views with the player's data and sets the click action on the container
     */
    private fun setValues(playerImageView: ImageView, playerNameView: TextView, playerScoreView: TextView, playerContainerView: RelativeLayout) {
        with(playerImageView) {
            // Uses the transparent 256x256 image. If playerImages or transparent is null, null is
            // passed to ImageLoader together with the player placeholder drawable.
            ImageLoader.loadWithPlaceholder(item.playerImages?.transparent?.image256x256, this, R.drawable.img_placeholder_player)
        }
        playerNameView.text = item.nickname
        val points = item.weekPoints
        // A null weekPoints shows the "-" indicator; otherwise the number itself is written as
        // text.
        playerScoreView.text = (points ?: EMPTY_POINTS_INDICATOR).toString()
        if (points == null) playerScoreView.setBackgroundResource(R.color.secondary_2)
        else {
            // Background by score: above 5 gets secondary_0, below 0 gets primary_0, and anything
            // else gets secondary_2 (as does a missing score). For example, 5 stays secondary_2
            // and -1 becomes primary_0.
            when {
                points > 5 -> playerScoreView.setBackgroundResource(R.color.secondary_0)
                points < 0 -> playerScoreView.setBackgroundResource(R.color.primary_0)
                else -> playerScoreView.setBackgroundResource(R.color.secondary_2)
            }
        }
        // The image and name views are paired with their transition names, read at bind time, and
        // handed to the listener when the row is clicked.
        val transitionViewList = listOf(
            Pair(playerImageView as View, playerImageView.transitionName),
            Pair(playerNameView as View, playerNameView.transitionName)
        )
        with(playerContainerView) {
            setDebouncedClickAction {
                // If the weak reference has been cleared, get() returns null and the click is
                // ignored.
                onItemClickListener.get()?.onPlayerItemClick(item, transitionViewList)
            }
        }
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        // LOCAL expects the left holder, and every other team type is cast to the right holder.
        // The holder must therefore come from this item's inflate with the same teamTypes, or the
        // cast throws.
        when (teamTypes) {
            MatchesExpandableItem.TeamTypes.LOCAL -> {
                val vl = viewHolder as MatchesLeftCollapsedViewHolder
                setValues(vl.playerImage, vl.playerName, vl.playerScore, vl.playerContainer)
            }
            else -> {
                val vh = viewHolder as MatchesRightCollapsedViewHolder
                setValues(vh.playerImage, vh.playerName, vh.playerScore, vh.playerContainer)
            }
        }
    }

    override fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
        // Only LOCAL and VISITOR have layouts; any other TeamTypes value throws
        // IllegalOperationException.
        return when (teamTypes) {
            MatchesExpandableItem.TeamTypes.LOCAL -> {
                val binding =
                    MatchesLeftCollapsedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MatchesLeftCollapsedViewHolder(binding)
            }
            MatchesExpandableItem.TeamTypes.VISITOR -> {
                val binding = MatchesPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MatchesRightCollapsedViewHolder(binding)
            }
            else -> {
                throw IllegalOperationException()
            }
        }
    }

    override fun compareIdTo(other: RecyclerViewableBindableWithoutAnimations): Boolean {
        // The unconditional cast throws ClassCastException if other is a different item class;
        // identity is then decided by TorreMex alone.
        other as MatchesCollapsedItem
        return item.compareIdTo(other.item)
    }

    override fun compareContentsTo(other: RecyclerViewableBindableWithoutAnimations): Boolean {
        // Content equality is delegated to TorreMex, so teamTypes and the listener play no part in
        // it.
        other as MatchesCollapsedItem
        return item.compareContentsTo(other.item)
    }

    override fun getCopy(): RecyclerViewableBindableWithoutAnimations {
        // Reuses the same TorreMex instance. The listener must still be reachable, otherwise
        // !! throws.
        return MatchesCollapsedItem(item, teamTypes, this.onItemClickListener.get()!!)
    }

    /**
     * Declared inner, so each holder keeps a reference to the MatchesCollapsedItem that created
     * it; it maps the local layout's views onto the four fields setValues needs.
     */
    inner class MatchesLeftCollapsedViewHolder(itemBinding: MatchesLeftCollapsedItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val playerContainer: RelativeLayout = itemBinding.rlMatchesCollapsedPlayer
        val playerImage: ImageView = itemBinding.ivMatchesPlayerImage
        val playerName: TextView = itemBinding.tvMatchesPlayerName
        val playerScore: TextView = itemBinding.tvMatchesPlayerWeekPoints
    }

    /**
     * Exposes the same properties as the left holder, so setValues works with either layout.
     */
    inner class MatchesRightCollapsedViewHolder(itemBinding: MatchesPlayerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val playerContainer: RelativeLayout = itemBinding.container
        val playerImage: ImageView = itemBinding.playerImage
        val playerName: TextView = itemBinding.playerName
        val playerScore: TextView = itemBinding.weekPoints
    }

    /**
     * Receives the clicked player and the view/transition-name pairs built in setValues.
     */
    interface OnMatchesPlayerItemClickListener {
        fun onPlayerItemClick(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>)
    }

    companion object {
        /**
         * Shown in place of a missing week score.
         */
        private const val EMPTY_POINTS_INDICATOR: String = "-"
    }
}
