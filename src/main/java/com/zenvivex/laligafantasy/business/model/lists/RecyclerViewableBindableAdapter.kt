/*
 * Adapts a list of self-rendering items to a RecyclerView. Holder creation and binding are handed
 * to the items themselves, while BaseRvAdapter handles every other view type.
 */
package com.zenvivex.laligafantasy.business.model.lists

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvivex.laligafantasy.app.common.base.BaseRvAdapter

import javax.inject.Inject

class RecyclerViewableBindableAdapter<T : RecyclerViewableBindable<T>> @Inject constructor() : BaseRvAdapter<T>() {

    /**
     * The as? cast means an element of another type leaves the holder untouched rather than
     * throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (list[position] as? RecyclerViewableBindable<*>)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the ITEM type is built by a list element's own inflate; any other type falls
            // through to BaseRvAdapter.
            BaseRvAdapter.BaseRvItemTypes.ITEM.code -> (list[viewType] as RecyclerViewableBindable<*>).inflate(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
