/*
 * Base for native ads. Instead of loading into the embedded AdManagerAdView, loadAd builds an
 * AdLoader with the same ad unit, listener and targeting request. Each NativeAd it delivers is
 * placed in a freshly inflated layout from getAdLayout and filled by populateNativeAdView. That
 * new view replaces every child of flAdBannerParent, including the banner view the base class
 * added. Subclasses supply only the layout and the binding.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData

abstract class AdManagerBaseNative (context: Context, attrs: AttributeSet) : AdManagerBaseView(context, attrs) {

    @SuppressLint("MissingPermission")
    override fun loadAd(appAdvertisingData: AppAdvertisingData) {
        Logger.d("AD-MANAGER_ADS -> $tag -> AdUnit: ${appAdvertisingData.adUnit}")
        adUnitForDebuggingPurposes = appAdvertisingData.adUnit
        // A null ad unit is still recorded for logging, but nothing is loaded.
        appAdvertisingData.adUnit?.let {
            AdLoader.Builder(context, it).forNativeAd(createNativeAdHandler()).withNativeAdOptions(buildNativeAdOptions()).withAdListener(adListener).build().loadAd(buildRequest(appAdvertisingData))
        }

    }

    private fun buildNativeAdOptions() : NativeAdOptions {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        return NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(3).build()
    }

    private fun createNativeAdHandler(): (NativeAd) -> Unit {
        return {
            // The !! throws if the inflated ads_banner layout lacks flAdBannerParent.
            val adHolder = findViewById<ViewGroup>(R.id.flAdBannerParent)!!
            val adView = (View.inflate(context, getAdLayout(),null)) as NativeAdView
            populateNativeAdView(it, adView)
            // Clearing first means only the latest native ad stays visible when loadAd runs more
            // than once.
            adHolder.removeAllViews()
            adHolder.addView(adView)
        }
    }

    protected abstract fun getAdLayout(): Int

    protected abstract fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView)

    fun destroyAd(){
        finalize()
    }

}
