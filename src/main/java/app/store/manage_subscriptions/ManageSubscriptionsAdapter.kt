/*
 * Adapter for the manage-subscriptions list, built on BaseRvAdapter. Rows of the ITEM view type
 * are inflated from the expandable subscription layout and wrapped in SubscriptionItemViewHolder.
 * SubscriptionProductItem entries bind themselves to their holder. Every other view type and entry
 * goes back to the base adapter.
 */
package app.store.manage_subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ManageSubscriptionsExpandableItemBinding
import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindableWithoutAnimations
import javax.inject.Inject

class ManageSubscriptionsAdapter @Inject constructor() :
    BaseRvAdapter<RecyclerViewableBindableWithoutAnimations>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries that are SubscriptionProductItem do their own binding; any other entry in list
        // is left to the base class.
        if (list[position] is SubscriptionProductItem) (list[position] as SubscriptionProductItem).bind(
            holder
        ) else super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BaseRvAdapter.BaseRvItemTypes.ITEM.code) {
            val binding =
                ManageSubscriptionsExpandableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            SubscriptionItemViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
