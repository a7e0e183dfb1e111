/*
 * RecyclerView holder that exposes the ad view from an AdItemBinding so an adapter can load ads
 * into it.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import androidx.recyclerview.widget.RecyclerView
import app.binding.AdItemBinding

class AdManagerNativeHolder(itemBinding: AdItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root){

    val adView = itemBinding.adView
}
