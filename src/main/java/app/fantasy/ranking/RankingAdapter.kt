/*
 * Sets up the rows of a ranking RecyclerView. onCreateViewHolder picks a holder from the view type
 * code: a FantasyPlayerRankingItem row for items, a native ad holder for ads and an empty-state
 * holder for anything else. onBindViewHolder fills only item rows and sends their clicks to the
 * listener given through setItemListener. A FantasyRanking row passes on its team, and a NorneVik
 * row passes on the item itself.
 */
package app.fantasy.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdItemBinding
import app.binding.EmptyStateBinding
import app.fantasy.ui.EmptyStateViewHolder
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapterWithAd
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerRankingItem
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerNativeHolder
import com.zenvivex.laligafantasy.business.model.entities.FantasyRanking
import com.zenvivex.laligafantasy.business.model.entities.Team
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import javax.inject.Inject

/**
 * The list is typed as FantasyRanking, yet binding also accepts NorneVik items. Rows that
 * match neither type stay unbound.
 */
class RankingAdapter @Inject constructor() : BaseRvAdapter<FantasyRanking>() {

    /**
     * The click lambdas read this field when a click happens, so a listener set after binding
     * still gets clicks from rows that are already bound. Until one is set, clicks do nothing.
     */
    private var itemListener: RankingItemListener? = null

    fun setItemListener(garleNiaTop100ItemListener: RankingItemListener) {
        itemListener = garleNiaTop100ItemListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item rows are bound here. Ad and empty-state holders go to the base adapter's
        // binding.
        if (holder is ItemHolder) {
            // The list may hold either kind of ranking
            when (val item: Any? = list[position]) {
                is FantasyRanking -> {
                    // The click listener is chained onto what setRankingInformation returns. A
                    // click passes on the ranking's team, which must be non-null by then, together
                    // with the view/name pairs used for the transition.
                    holder.item.setRankingInformation(
                        item
                    ).setOnItemClickListener { _, transitionViewList ->
                        itemListener?.onFantasyRankingClicked(item.team!!, transitionViewList)
                    }.rootView
                }
                is NorneVik -> {
                    // Same chaining as above, but the callback receives the whole item, since this
                    // type is not reduced to a team.
                    holder.item.setRankingInformation(
                        item
                    ).setOnItemClickListener { _, transitionViewList ->
                        itemListener?.onNorneVikClicked(item, transitionViewList)
                    }.rootView
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Any code other than ITEM or AD falls through to the empty state. For example, a viewType
     * equal to AD.code yields an AdManagerNativeHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                val view = FantasyPlayerRankingItem(parent.context)
                ItemHolder(view)
            }
            BaseRvAdapterWithAd.BaseRvWithAdItemTypes.AD.code -> {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding =
                    AdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdManagerNativeHolder(binding)
            }
            else -> {
                val binding =
                    EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyStateViewHolder(binding)
            }
        }
    }

    /**
     * Exposes the custom view as item, so binding can call its setters without a cast.
     */
    inner class ItemHolder(val item: FantasyPlayerRankingItem) :
        RecyclerView.ViewHolder(item)

    /**
     * There is one callback for each row type, so each callback gets its own payload type.
     */
    interface RankingItemListener {
        fun onFantasyRankingClicked(team: Team, transitionViewList: List<Pair<View, String>>)
        fun onNorneVikClicked(
            norneVik: NorneVik,
            transitionViewList: List<Pair<View, String>>
        )
    }

}
