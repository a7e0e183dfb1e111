/*
 * Adds one optional ad row to the base adapter. While ads are visible, setBaseRvTypesIntoList
 * inserts an AD marker, and onBindViewHolder hands that row to the subclass's bindAdHolder.
 * updateAdData stores the advertising data, derives visibility from the no-ads subscription flag
 * and calls refreshAd, which subclasses implement to rebind their ad holder.
 */
package com.zenvivex.laligafantasy.app.common.base

import androidx.recyclerview.widget.RecyclerView
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData
import com.zenvivex.laligafantasy.business.model.lists.Copyable
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewable
import java.util.ArrayList

abstract class BaseRvAdapterWithAd<T : RecyclerViewable<T>> : BaseRvAdapter<T>() {

    enum class BaseRvWithAdItemTypes(override val code : Int) : FantasyRvItemType {
        AD(2)
    }

    companion object

    private var adEnabled: Boolean = true
    protected var adVisible: Boolean = false
        private set
    private var adLoaded: Boolean = false
    private var adData: AppAdvertisingData? = null

    protected val adData2 get() = adData

    fun isAdEnabled() = adEnabled

    fun isAdLoaded() = adLoaded

    @JvmName("setAdEnabledFlag")
    fun setAdEnabled(adEnabled: Boolean) {
        this.adEnabled = adEnabled
    }

    fun setAdLoaded(adLoaded: Boolean) {
        this.adLoaded = adLoaded
    }

    abstract fun bindAdHolder(holder: RecyclerView.ViewHolder)

    protected abstract fun refreshAd()

    fun updateAdData(appAdvertisingData: AppAdvertisingData) {
        // Runs when visibility would flip or the data differ; for example, adVisible false with an
        // inactive subscription means ads should now show. The AD row itself is only added or
        // removed on the next setCollection.
        if (adVisible == appAdvertisingData.isNoAdsSubscriptionActive || adData != appAdvertisingData) {
            adVisible = !appAdvertisingData.isNoAdsSubscriptionActive
            adData = appAdvertisingData
            refreshAd()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position]) {
            is BaseRvWithAdItemTypes -> if ((list[position] as BaseRvWithAdItemTypes) == BaseRvWithAdItemTypes.AD && adVisible) bindAdHolder(holder)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun setBaseRvTypesIntoList(newCollection : List<Any>?) : List<Any> {
        val tempList =
                ArrayList(
                        newCollection?.map { if (it is Copyable<*>) it.getCopy()!! else it } ?: emptyList()
                )

        // With data, the ad goes at index 1, so [a, b] becomes [a, AD, b]. An empty list gives
        // [AD, EMPTY], or just [EMPTY] while ads are hidden.
        if (!tempList.isNullOrEmpty()) {
            if (adVisible) tempList.add(1, BaseRvWithAdItemTypes.AD)
        } else {
            if (adVisible) tempList.add(BaseRvWithAdItemTypes.AD)
            tempList.add(BaseRvItemTypes.EMPTY)
        }

        return tempList
    }

}
