/*
 * Non-generic variant of the bindable adapter, fixed to RecyclerViewableBindableWithoutAnimations.
 * List elements create and fill their own holders, and BaseRvAdapter covers the remaining view
 * types.
 */
package com.zenvivex.laligafantasy.business.model.lists

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter

import javax.inject.Inject

class RecyclerViewableBindableAdapterWithoutAnimations @Inject constructor() :
    BaseRvAdapter<RecyclerViewableBindableWithoutAnimations>() {

    /**
     * With as?, an element that is not of this interface leaves the holder unbound instead of
     * throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (list[position] as? RecyclerViewableBindableWithoutAnimations)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The ITEM type is inflated by a list element; other codes go to the base adapter.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code ->
                (list[viewType] as RecyclerViewableBindableWithoutAnimations).inflate(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
