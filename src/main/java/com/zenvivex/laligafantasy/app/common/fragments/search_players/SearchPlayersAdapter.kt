/*
 * Shows player search results as list rows and leaves any other view type, such as the empty
 * state, to the base adapter. onCreateViewHolder builds a row holder only for the ITEM type, and
 * onBindViewHolder then fills that row from the player at the given position. Three fields are set
 * through setters: favoritePlayerEnabled controls the star icon and the shared-element list sent
 * on click, favoritesOnly picks the empty-state message, and itemListener receives row clicks. The
 * setters only assign their field, so a change shows up on rows bound after it.
 */
package com.zenvivex.laligafantasy.app.common.fragments.search_players

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerPositionView
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerStatusView
import app.dialogs.ImageLoader
import app.fantasy.ui.EmptyStateViewHolder
import app.binding.PlayerSearchItemBinding
import app.forms.getDrawable
import app.forms.getString2
import app.forms.setDebouncedClickAction
import app.forms.setRelativeCompoundDrawablesIntrinsic
import com.zenvivex.laligafantasy.business.model.entities.Manager
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.enums.PlayerStatus
import java.util.Locale
import javax.inject.Inject

class SearchPlayersAdapter @Inject constructor() : AdManagerRvAdapter<TorreMex>() {
    private var itemListener: SearchPlayersItemListener? = null
    private var favoritePlayerEnabled: Boolean = false
    private var favoritesOnly: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding = PlayerSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlayerViewHolder(binding)
        } else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerViewHolder) {
            // The holder keeps the bound player so its click handler, which is installed once,
            // reports the entity currently shown rather than the one it was created for.
            val player = list[position] as TorreMex
            holder.player = player

            //Set Photo
            player.playerImages?.transparent?.image256x256.let {
                // The chain ends in plain let, not ?.let, so this block runs even when any link is
                // null and passes that null URL to the loader.
                ImageLoader.loadWithPlaceholder(it, holder.photoView, R.drawable.ic_placeholder_player)
            }

            //Set Player Status Badge
            holder.statusBadge.setPlayerStatus(PlayerStatus.fromString(player.playerStatus!!))

            //Set Player Name
            holder.nameView.text = player.nickname

            //Set Player Owner Name
            bindOwnerName(holder.ownerNameView, player.ownerManager)

            //Set Player Fantasy Points
            holder.fantasyPointsView.text = player.totalPoints.toString()

            //Set Player Club Badge
            player.club.let { club ->
                ImageLoader.loadWithPlaceholder(club?.badgeColorUrl, holder.clubBadgeView, R.drawable.ic_placeholder_player)
                // A null club leaves the club name text null.
                holder.clubNameView.text = club?.name
            }

            //Set Player Position
            holder.positionBadge.setPlayerPosition(PlayerPosition.getType(player.positionId))

            //Set Player Market Value
            bindMarketValue(holder, player)

            //Set Player Favorite
            bindFavoriteIcon(holder, player)
        } else super.onBindViewHolder(holder, position)
    }

    private fun bindMarketValue(itemViewHolder: PlayerViewHolder, player: TorreMex) {
        // Both branches set visibility, so a recycled row never keeps the previous player's state;
        // INVISIBLE keeps the container's space so the row layout does not shift.
        if (player.marketValue == null) itemViewHolder.marketValueContainer.visibility = View.INVISIBLE
        else {
            itemViewHolder.marketValueContainer.visibility = View.VISIBLE
            // The grouping separator follows the device locale: 1500000 becomes "1,500,000" in an
            // English locale and "1.500.000" in a Spanish one.
            itemViewHolder.marketValueView.text = String.format(Locale.getDefault(), "%,d", player.marketValue)
        }
    }

    private fun bindFavoriteIcon(itemViewHolder: PlayerViewHolder, player: TorreMex) {
        // The star appears only when the feature is enabled and the player is a favorite;
        // otherwise the background is set to null, which clears a star left by a recycled row.
        val iconFavorite = if (favoritePlayerEnabled) {
                if (player.isFavorite) getDrawable(R.drawable.ic_star_filled)
                else null
            } else null
        itemViewHolder.favoriteStatusView.background = iconFavorite
    }

    private fun bindOwnerName(tvPlayerOwnerName: TextView?, ownerManager: Manager?) {
        // GONE removes the owner line from the layout entirely, unlike the INVISIBLE used for
        // market value.
        if (ownerManager == null) tvPlayerOwnerName?.visibility = View.GONE
        else {
            tvPlayerOwnerName?.text = ownerManager.name
            tvPlayerOwnerName?.visibility = View.VISIBLE
        }
    }

    override fun loadEmptyStateView(holder: EmptyStateViewHolder) {
        val emptyStateText: String
        val emptyStateIcon: Drawable?
        if (favoritesOnly) {
            emptyStateText = getString2(R.string.no_favorites_yet)
            emptyStateIcon = getDrawable(R.drawable.ic_emptystate_no_players)
        } else {
            emptyStateText = getString2(R.string.browser_no_results)
            emptyStateIcon = getDrawable(R.drawable.ic_emptystate_no_players)
        }
        // The empty state is always shown without its button here.
        holder.emptyStateButton.visibility = View.GONE
        holder.emptyStateText.text = emptyStateText
        holder.emptyStateText.setRelativeCompoundDrawablesIntrinsic(top = emptyStateIcon)

    }

    /**
     * Read during binding and on click, so existing rows keep their old star until they are bound
     * again.
     */
    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
        favoritePlayerEnabled = isFavoritePlayerEnabled
    }

    fun setFavoritesOnly(isSelected: Boolean) {
        favoritesOnly = isSelected
    }

    fun setItemListener(searchPlayersItemListener: SearchPlayersItemListener) {
        this.itemListener = searchPlayersItemListener
    }

    /**
     * Inner so the click handler reads the adapter's current favoritePlayerEnabled and
     * itemListener at click time.
     */
    inner class PlayerViewHolder(itemBinding: PlayerSearchItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val photoView: ImageView = itemBinding.playerPhoto
        val statusBadge: FantasyPlayerStatusView = itemBinding.playerStatusBadge
        val nameView: TextView = itemBinding.playerName
        val favoriteStatusView: ImageView = itemBinding.favoritePlayerStatus
        val ownerNameView: TextView = itemBinding.ownerName
        val fantasyPointsView: TextView = itemBinding.fantasyPoints
        val clubBadgeView: ImageView = itemBinding.playerClubBadge
        val clubNameView: TextView = itemBinding.clubName
        val positionBadge: FantasyPlayerPositionView = itemBinding.playerPositionBadge
        val marketValueContainer: LinearLayout = itemBinding.marketValueContainer
        val marketValueView: TextView = itemBinding.marketValue
        private val pointsContainer: LinearLayout = itemBinding.pointsContainer

        var player: TorreMex? = null

        init {
            // Clicks are debounced, and the transition names are read when the click happens, not
            // when the holder is created.
            itemBinding.itemContainer.setDebouncedClickAction {
                val transitionViews = arrayListOf(
                    photoView to photoView.transitionName,
                    clubBadgeView to clubBadgeView.transitionName,
                    nameView to nameView.transitionName,
                    pointsContainer to pointsContainer.transitionName,
                    positionBadge to positionBadge.transitionName
                )
                // The star view joins the shared-element transition only when favorites are
                // enabled, matching when bindFavoriteIcon can show it.
                if (favoritePlayerEnabled) transitionViews.add(favoriteStatusView to favoriteStatusView.transitionName)
                // Relies on onBindViewHolder having set player before any click; with no listener
                // set, the click does nothing.
                itemListener?.onItemClick(player!!, transitionViews)
            }
        }
    }

    /**
     * The list gives each view with its transition name so the receiver can run a shared-element
     * transition.
     */
    interface SearchPlayersItemListener {
        fun onItemClick(player: TorreMex, transitionViewList: List<Pair<View, String>>)
    }
}
