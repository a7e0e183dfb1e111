/*
 * RecyclerView adapter for the matches list that handles the expandable match row itself and hands
 * everything else to the AdManagerRvAdapter parent. Holders are chosen by view type code, while
 * binding is chosen by the runtime class of the item at the position, so the two decisions are
 * made separately.
 */
package app.matches2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.MatchesExpandableItemBinding
import com.zenvivex.laligafantasy.app.common.base.AdManagerRvAdapter
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesExpandableItem
import com.zenvivex.laligafantasy.business.model.lists.matches_items.MatchesExpandableViewHolder

import javax.inject.Inject

class MatchesAdapter @Inject constructor() : AdManagerRvAdapter<RecyclerViewableBindableWithoutAnimations>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any item that is not a MatchesExpandableItem goes to the parent, which binds the kinds
        // it knows.
        when (val item = list[position]) {
            is MatchesExpandableItem -> {
                // The item writes itself into the holder, so it expects the holder made by the
                // ITEM branch of onCreateViewHolder below.
                item.bind(holder)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> {
                // attachToRoot is false because RecyclerView adds the inflated row to the parent
                // itself.
                val binding = MatchesExpandableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MatchesExpandableViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
