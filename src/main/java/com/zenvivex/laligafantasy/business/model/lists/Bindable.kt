/*
 * Lets a list item build its own view holder and then fill it.
 */
package com.zenvivex.laligafantasy.business.model.lists

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface Bindable {
    fun inflate(parent: ViewGroup): RecyclerView.ViewHolder
    fun bind(viewHolder: RecyclerView.ViewHolder)
}
