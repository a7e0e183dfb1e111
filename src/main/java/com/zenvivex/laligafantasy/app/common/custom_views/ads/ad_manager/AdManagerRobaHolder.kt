/*
 * RecyclerView holder that exposes the dfpAdRobaItem view from its binding so an adapter can reach
 * it.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import androidx.recyclerview.widget.RecyclerView
import app.binding.AdManagerRobaItemBinding

class AdManagerRobaHolder(itemBinding: AdManagerRobaItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root){

    val adView = itemBinding.dfpAdRobaItem
}
