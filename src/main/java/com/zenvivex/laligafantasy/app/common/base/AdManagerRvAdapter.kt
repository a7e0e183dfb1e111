/*
 * Extends the ad-aware base adapter so that the AD view type is inflated from
 * AdManagerRobaItemBinding into an AdManagerRobaHolder, whose adView receives the stored
 * advertising data. The adapter keeps the most recently created or bound ad holder in adHolder.
 * refreshAd reuses that holder to reload the ad after updateAdData accepts new data, and detaching
 * from the RecyclerView destroys the holder's ad.
 */
package com.zenvivex.laligafantasy.app.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager.AdManagerRobaHolder
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import app.binding.AdManagerRobaItemBinding

open class AdManagerRvAdapter<T : RecyclerViewable<T>> : BaseRvAdapterWithAd<T>() {

    private var adHolder: AdManagerRobaHolder? = null

    override fun bindAdHolder(holder: RecyclerView.ViewHolder) {
        // Binding is skipped while ads are disabled or hidden, so the holder keeps whatever it
        // loaded last.
        if (isAdEnabled() && adVisible) {
            holder as AdManagerRobaHolder
            bindAdData(holder)
            adHolder = holder
        }
    }

    override fun refreshAd() {
        if (adVisible) adHolder?.let { bindAdHolder(it) }
    }

    protected open fun bindAdData(holder: RecyclerView.ViewHolder) {
        holder as AdManagerRobaHolder
        adData2?.let(holder.adView::loadAd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseRvWithAdItemTypes.AD.code ->
                AdManagerRobaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let { AdManagerRobaHolder(it) }
                        .also { adHolder = it }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adHolder?.adView?.destroyAd()
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
