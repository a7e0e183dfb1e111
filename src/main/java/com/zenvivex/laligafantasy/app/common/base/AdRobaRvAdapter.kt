/*
 * Extends the ad-aware base adapter with a native ad row: the AD view type is inflated from
 * AdItemBinding into an AdManagerNativeHolder, and binding passes the stored advertising data to
 * its adView. The last created or bound holder is kept so refreshAd can reload it when new data
 * arrives. Its ad is destroyed when the adapter leaves the RecyclerView.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerNativeHolder
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.binding.AdItemBinding

open class AdRobaRvAdapter<T : RecyclerViewable<T>> : BaseRvAdapterWithAd<T>() {

    private var adHolder: AdManagerNativeHolder? = null

    override fun bindAdHolder(holder: RecyclerView.ViewHolder) {
        if (isAdEnabled() && adVisible) {
            holder as AdManagerNativeHolder
            bindAdData(holder)
            adHolder = holder
        }
    }

    override fun refreshAd() {
        if (adVisible) adHolder?.let { bindAdHolder(it) }
    }

    protected open fun bindAdData(holder: RecyclerView.ViewHolder) {
        holder as AdManagerNativeHolder
        // Until advertising data has been received, adData2 is null and loadAd is not called.
        adData2?.let(holder.adView::loadAd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvWithAdItemTypes.AD.code ->
                AdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { AdManagerNativeHolder(it) }
                        .also { adHolder = it }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adHolder?.adView?.destroyAd()
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
