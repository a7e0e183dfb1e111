/*
 * Shows a fantasy ranking list in a RecyclerView. Each NorneVik entry gets a styled row, and the
 * base adapter's type markers add optional ad and empty-state rows. setBaseRvTypesIntoList builds
 * the row list, onCreateViewHolder makes a ranking view for the ITEM type, and onBindViewHolder
 * fills that view from the list. The inner view holder reads the user id, live flag and listener
 * each time it binds, so set them before rows are bound.
 */
package app.fantastic.standings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter.BaseRvItemTypes as RecyclerViewType
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapterWithAd.BaseRvWithAdItemTypes
import com.zenvivex.laligafantasy.app.common.base.AdRobaRvAdapter
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyPlayerRankingItem
import com.zenvivex.laligafantasy.business.model.entities.fantastic.NorneVik
import com.zenvivex.laligafantasy.business.model.lists.Copyable
import javax.inject.Inject

class NorneVikAdapter @Inject constructor() :
    AdRobaRvAdapter<NorneVik>() {

    /**
     * Each entry's managerId is compared with this during bind. While it is unset it stays null,
     * so only an entry whose managerId is also null counts as the user's own.
     */
    private var myUserId: String? = null
    private var itemListener: FantasticStandingsItemListener? = null

    private var liveVisible: Boolean = false

    interface FantasticStandingsItemListener {
        fun onRankingClick(
            norneVik: NorneVik,
            transitionViewList: List<Pair<View, String>>
        )
    }


    inner class RankingViewHolder(private val rankingItem: FantasyPlayerRankingItem) :
        RecyclerView.ViewHolder(rankingItem) {

        fun bind(norneVik: NorneVik) {
            val isMine = myUserId == norneVik.managerId
            val item = rankingItem.setRankingInformation(norneVik, liveVisible)
            if (isMine) {
                item.applyLightStyle()
            } else {
                item.applyDarkStyle()
            }
            // The first click argument is ignored and the shared views are passed on for
            // transitions. Nothing happens while no listener is set.
            item.setOnItemClickListener { _, sharedViewList ->
                itemListener?.onRankingClick(norneVik, sharedViewList)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the row behind a RankingViewHolder holds a NorneVik; any other object
        // there throws ClassCastException.
        when (holder) {
            is RankingViewHolder -> holder.bind(list[position] as NorneVik)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerViewType.ITEM.code -> {
                val rankingItem = FantasyPlayerRankingItem(parent.context)
                RankingViewHolder(rankingItem)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    fun setFantasticStandingsItemListener(fantasticStandingsItemListener: FantasticStandingsItemListener) {
        itemListener = fantasticStandingsItemListener
    }

    fun setMyUserId(myUserId: String) {
        this.myUserId = myUserId
    }

    /**
     * No refresh is triggered here, so only rows bound after this call see the new value.
     */
    fun setLiveVisible(isLiveVisible: Boolean) {
        liveVisible = isLiveVisible
    }

    override fun setBaseRvTypesIntoList(newCollection: List<Any>?): List<Any> {
        val list = mutableListOf<Any>()
        // With ads on, null or empty input gives [AD, EMPTY]; with ads off it gives [EMPTY].
        if (newCollection.isNullOrEmpty()) {
            if (adVisible) {
                list.add(BaseRvWithAdItemTypes.AD)
            }
            list.add(RecyclerViewType.EMPTY)
        } else {
            // The lone entry is added as given, not copied. With ads on, [a] becomes [a, AD,
            // EMPTY].
            if (newCollection.size == 1 && newCollection.first() is NorneVik) {
                // A single ranking is followed by the empty-state row
                list.add(newCollection.first())
                list.add(RecyclerViewType.EMPTY)
            } else {
                // Each Copyable item is replaced by its getCopy() result, and a null result throws
                // NullPointerException through !!.
                newCollection.forEach { item ->
                    val fixedReference = when (item) {
                        is Copyable<*> -> item.getCopy()!!
                        else -> item
                    }
                    list.add(fixedReference)
                }
            }
            if (adVisible) {
                // The ad row goes right after the first entry
                val index = 1
                list.add(index, BaseRvWithAdItemTypes.AD)
            }
        }
        return list
    }

    companion object
}
