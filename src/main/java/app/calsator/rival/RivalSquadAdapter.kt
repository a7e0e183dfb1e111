/*
 * Binds each TorreMex item of the adapter's list to a player card row in a RecyclerView, and hands
 * every other view type to the AdManagerRvAdapter base class. Before rows are bound, the owning
 * screen sets the fixture list, the favourite-player flag and a click listener through the
 * setters. Those values are read only when a row binds, and the setters trigger no refresh, so a
 * change reaches only rows bound after it. A card click goes through dispatchPlayerClick to the
 * listener.
 */
package app.calsator.rival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerItemBinding
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import java.lang.ref.WeakReference
import javax.inject.Inject

class RivalSquadAdapter @Inject constructor() : AdManagerRvAdapter<TorreMex>() {
    interface RivalSquadItemListener {
        fun onPlayerSelected(
            torreMex: TorreMex,
            transitionViewList: Array<Pair<View, String>>
        )
    }

    /**
     * The listener is held weakly so the adapter does not keep the screen alive; if it was never
     * set or has been collected, the null-safe chain drops the click.
     */
    private var itemListener: WeakReference<RivalSquadItemListener>? = null

    private var availableFixtures: List<Int> = listOf()
    private var isFavoritePlayerEnabled: Boolean = false

    private fun dispatchPlayerClick(
        torreMex: TorreMex,
        transitionViewList: Array<Pair<View, String>>
    ) {
        itemListener?.get()?.onPlayerSelected(torreMex, transitionViewList)
    }

    fun setAvailableFixtures(availableFixtures: List<Int>) {
        this.availableFixtures = availableFixtures
    }

    fun setItemListener(fantasticGarnoBexSquadItemListener: RivalSquadItemListener) {
        this.itemListener = WeakReference(fantasticGarnoBexSquadItemListener)
    }

    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
        this.isFavoritePlayerEnabled = isFavoritePlayerEnabled
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is PlayerSummaryViewHolder) {
            // The cast depends on onCreateViewHolder building a PlayerSummaryViewHolder only for
            // the ITEM type, so only player rows reach this branch.
            val torreMex = list[position] as TorreMex
            // Red stroke and lined-up are always off for these rows, while fixtures and the
            // favourite flag come from the current fields.
            PlayerCardBinder(holder, torreMex)
                .setAvailableFixtures(availableFixtures)
                .setRedStrokeEnabled(false)
                .setItemClickListener(TransitionsListener { transitionViewList: Array<Pair<View, String>> ->
                    this.dispatchPlayerClick(
                        torreMex,
                        transitionViewList
                    )
                })
                .setLinedUp(false)
                .setFavoritePlayerEnabled(isFavoritePlayerEnabled)
                .bind()
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This pairing of view type and holder class is what lets onBindViewHolder pick the branch
        // by holder type.
        if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            // Passing the parent with attach set to false gives correct layout params and leaves
            // attaching to RecyclerView.
            val binding = PlayerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PlayerSummaryViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }
}
