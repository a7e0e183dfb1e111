/*
 * Shows TorreMex entries as player rows with a photo, position, nickname and status, and leaves
 * every other view type to BaseRvAdapter. Row views are looked up once in PlayerViewHolder and
 * filled on each bind. Tapping a row hands the entry and its photo, name and position views,
 * paired with their transition names, to the listener given through setItemClickListener. That
 * listener is read only when a row is tapped, so it can be set at any time before the first tap.
 */
package com.zenvivex.laligafantasy.app.absences

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ItemPlayerAbsenceBinding
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import javax.inject.Inject

class AbsencesAdapter @Inject constructor() :
    BaseRvAdapter<TorreMex>() {

    /**
     * Reading this before setItemClickListener has run throws
     * UninitializedPropertyAccessException, which happens on the first row tap.
     */
    private lateinit var itemClickListener: ItemClickListener

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the ITEM code gets a player row; headers or other types come from the base class.
        return if (viewType == BaseRvItemTypes.ITEM.code) {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = ItemPlayerAbsenceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PlayerViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerViewHolder) {
            // Assumes every ITEM position in the list holds a TorreMex; any other entry fails
            // this cast.
            val player = list[position] as TorreMex

            // If playerImages or transparent is null, the safe-call chain passes null as the URL;
            // the placeholder drawable is supplied either way.
            ImageLoader.loadWithPlaceholder(
                player.playerImages?.transparent?.image256x256,
                holder.photo,
                R.drawable.ic_placeholder_player
            )
            holder.positionView.setPlayerPosition(PlayerPosition.getType(player.positionId))
            holder.nameView.text = player.nickname
            holder.statusView.setPlayerStatus(PlayerStatus.fromString(player.playerStatus))

            // Views shared with the player detail screen transition
            val transitionViewList: List<Pair<View, String>> = listOf(
                Pair(holder.photo, holder.photo.transitionName),
                Pair(holder.nameView, holder.nameView.transitionName),
                Pair(holder.positionView, holder.positionView.transitionName),
            )

            // Each bind replaces the previous click action, so a recycled holder reports the
            // player now at its position, not the one bound before.
            holder.container.setDebouncedClickAction {
                itemClickListener.onItemClick(player, transitionViewList)
            }

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    inner class PlayerViewHolder(itemBinding: ItemPlayerAbsenceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.rlAbsencesItemContainer
        val photo: ImageView = itemBinding.ivPlayersAbsencesItemPhoto
        val positionView: FantasyPlayerPositionView = itemBinding.fppvPlayersAbsencesItemPosition
        val nameView: TextView = itemBinding.tvPlayersAbsencesItemName
        val statusView: FantasyPlayerStatusView = itemBinding.fpsvPlayersAbsencesItemStatus
    }

    /**
     * Receives the tapped entry plus the view/name pairs, ready to be used for a shared-element
     * transition.
     */
    interface ItemClickListener {
        fun onItemClick(torreMex: TorreMex, transitionViewList: List<Pair<View, String>>)
    }
}
