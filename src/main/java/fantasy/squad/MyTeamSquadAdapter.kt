/*
 * Shows the user's squad players as cards in a RecyclerView and reports player and sell taps to a
 * listener. onCreateViewHolder inflates a player row for the item view type and hands every other
 * type to the superclass. onBindViewHolder sends each player row through PlayerCardBinder, using
 * the fixtures and favourite flag last set on the adapter. The setters only store values, so a
 * change shows up when a row is next bound. The listener is held weakly, so taps are dropped once
 * it has been garbage-collected.
 */
package fantasy.squad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.PlayerCardBinder
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import app.binding.PlayerItemBinding
import app.fantasy.ui.PlayerSummaryViewHolder
import app.fantasy.ui.TransitionsListener
import java.lang.ref.WeakReference
import javax.inject.Inject

class MyTeamSquadAdapter @Inject constructor() :
    AdManagerRvAdapter<TorreMex>() {

    /**
     * Held through a WeakReference so the adapter does not keep the listener alive; when it is
     * null or cleared, both notify helpers do nothing.
     */
    private var listener: WeakReference<ItemListener>? = null
    private var favoritePlayerEnabled: Boolean = false
    private var availableFixtures: List<Int> = listOf()

    /**
     * Callbacks for a tapped player card and for its sell button; both receive the bound TorreMex.
     */
    interface ItemListener {

        fun onPlayerClick(
            torreMex: TorreMex,
            transitionViewList: Array<Pair<View, String>>
        )

        fun onSellClick(torreMex: TorreMex)
    }

    private fun notifyPlayerClick(
        torreMex: TorreMex,
        transitionViewList: Array<Pair<View, String>>
    ) = listener?.get()?.onPlayerClick(torreMex, transitionViewList)

    private fun notifySellClick(torreMex: TorreMex) = listener?.get()?.onSellClick(torreMex)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerSummaryViewHolder) {
            // The base list can hold other item kinds, but a PlayerSummaryViewHolder is only
            // created for the ITEM type, so the entry at this position is expected to be a
            // TorreMex.
            val model = list[position] as TorreMex
            // A card tap is reported only once the binder supplies the shared-element view/name
            // pairs, so the listener gets the model together with its transition views.
            val transitionsListener: TransitionsListener =
                object : TransitionsListener {
                    override fun onTransitionsReady(transitionViewList: Array<Pair<View, String>>) {
                        notifyPlayerClick(model, transitionViewList)
                    }
                }
            val buttonTitle: CharSequence = holder.itemView.context.getText(R.string.sell)
            // Each bind captures its own model, so a recycled holder always reports the player it
            // currently shows.
            val onSellClickListener: View.OnClickListener = View.OnClickListener { notifySellClick(model) }

            // Every player card is bound with the red stroke off, lined-up set on and the sell
            // text as its primary button; only the fixtures and favourite flag come from adapter
            // state.
            PlayerCardBinder(holder, model)
                .setAvailableFixtures(availableFixtures)
                .setRedStrokeEnabled(false)
                .setItemClickListener(transitionsListener)
                .setPrimaryButton(buttonTitle, onSellClickListener)
                .setLinedUp(true)
                .setFavoritePlayerEnabled(favoritePlayerEnabled)
                .bind()
        } else
            super.onBindViewHolder(holder, position)
    }

    /**
     * Only the ITEM view type gets a PlayerItemBinding row; any other code falls through to the
     * superclass, which must handle it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
        val binding = PlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        PlayerSummaryViewHolder(binding)
    } else
        super.onCreateViewHolder(parent, viewType)

    fun setAvailableFixtures(availableFixtures: List<Int>) {
        this.availableFixtures = availableFixtures
    }

    fun setListener(fantasticMyTeamSquadItemListener: ItemListener) {
        this.listener = WeakReference(fantasticMyTeamSquadItemListener)
    }

    fun setFavoritePlayerEnabled(isFavoritePlayerEnabled: Boolean) {
        this.favoritePlayerEnabled = isFavoritePlayerEnabled
    }
}
