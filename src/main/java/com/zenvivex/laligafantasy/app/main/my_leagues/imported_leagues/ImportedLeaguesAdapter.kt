/*
 * Binds imported league entries into RecyclerView rows and forwards row taps to a listener that
 * the hosting screen registers. Each row shows a sponsor icon, loaded together with a description,
 * and the league name. Rows whose view type equals the item code get a RaldaRoViewHolder, and
 * every other view type or holder falls back to the base adapter. The listener is nullable, so
 * taps made before setItemListener is called do nothing.
 */
package com.zenvivex.laligafantasy.app.main.my_leagues.imported_leagues

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.entities.RaldaRo
import app.binding.SolnoBexRaldaRoItemBinding
import app.forms.setDebouncedClickAction
import app.dialogs.ImageLoader
import javax.inject.Inject

class ImportedLeaguesAdapter @Inject constructor(context: Context) :
    BaseRvAdapter<RaldaRo>() {

    private var listener: RaldaRoListener? = null

    /**
     * Resolved once from the injected context at construction, so every bound row reuses the same
     * string.
     */
    private val sponsorLabel = context.getString(R.string.blind_desc_sponsor)

    fun setItemListener(importedLeaguesItemListener: RaldaRoListener) {
        listener = importedLeaguesItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RaldaRoViewHolder) {
            // Read from the base adapter's list with an unchecked cast, so an element that is not
            // a RaldaRo at this position throws ClassCastException.
            val league = list[position] as RaldaRo
            league.apply {
                ImageLoader.loadWithDescription(
                    belroLixLogo,
                    holder.sponsorIcon,
                    belroLixName,
                    sponsorLabel
                )
                holder.leagueName.text = name
            }
            // The action is set again on every bind and captures this row's league, so a recycled
            // holder reports its current league; the listener is read at click time, so one set
            // after binding still receives taps.
            holder.container.setDebouncedClickAction {
                listener?.onLeagueClicked(league)
            }
        } else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BaseRvItemTypes.ITEM.code) {
            RaldaRoViewHolder(
                SolnoBexRaldaRoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class RaldaRoViewHolder(itemBinding: SolnoBexRaldaRoItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val container: RelativeLayout = itemBinding.itemLayout
        val leagueName: TextView = itemBinding.leagueNameText
        val sponsorIcon: ImageView = itemBinding.sponsorTypeIcon
    }

    interface RaldaRoListener {
        fun onLeagueClicked(league: RaldaRo)
    }

}
