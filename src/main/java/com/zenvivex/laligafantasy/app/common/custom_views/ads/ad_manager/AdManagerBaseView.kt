/*
 * Shared ad container. Each constructor inflates the ads_banner layout into this RelativeLayout
 * and adds an AdManagerAdView to its flAdBannerParent. loadAd configures that view and requests an
 * ad from buildRequest, which subclasses also reuse for their own loaders. The ad unit is kept for
 * log lines, and adListener logs each lifecycle event. finalize destroys the view and drops the
 * reference, so later base loadAd calls do nothing. Subclasses provide the log tag and the ad
 * size.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData

/**
 * Base view that hosts an AdManagerAdView inside the ads_banner layout.
 */

abstract class AdManagerBaseView : RelativeLayout {

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    private var adView: AdManagerAdView? = null

    private var adUnit: String? = null

    /**
     * Writes go straight to adUnit. The listener reads it when each event fires, so the logs show
     * the unit from the latest loadAd.
     */
    protected var adUnitForDebuggingPurposes: String?
        get() = adUnit
        set(value) {
            adUnit = value
        }

    protected abstract val tag: String

    protected abstract val adSize : AdSize

    /**
     * The !! throws if ads_banner has no flAdBannerParent.
     */
    private fun inflateLayout(context: Context) {
        View.inflate(context,R.layout.ads_banner,this)
        adView = AdManagerAdView(context)
        (findViewById<ViewGroup>(R.id.flAdBannerParent))!!.addView(adView)
    }

    protected fun buildRequest(
        appAdvertisingData: AppAdvertisingData
    ): AdRequest {

        val builder = AdManagerAdRequest.Builder()
        // Destructuring takes the third and fourth components of AppAdvertisingData. The third
        // becomes custom targeting, and the fourth becomes a string Bundle passed as AdMob network
        // extras.
        val (_, _, requestPayload, requestExtrasPayload) = appAdvertisingData
        Logger.d("AD-MANAGER_ADS -> $tag -> RequestPayload: " + (requestPayload + requestExtrasPayload))
        builder.applyCustomTargeting(requestPayload)
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, buildExtras(requestExtrasPayload))

        return builder.build()
    }

    private fun AdManagerAdRequest.Builder.applyCustomTargeting(customTargetings: List<Pair<String, String>>): AdManagerAdRequest.Builder{
        customTargetings.forEach { customTargeting -> this.addCustomTargeting(customTargeting.first,customTargeting.second) }
        return this
    }

    /**
     * Each pair becomes a string entry, and a repeated key keeps its last value. For example,
     * [(a,1),(a,2)] yields a=2.
     */
    private fun buildExtras(customTargetings: List<Pair<String, String>>): Bundle {
        val bundle = Bundle()
        customTargetings.forEach { customTargeting -> bundle.putString(customTargeting.first,customTargeting.second) }
        return bundle
    }

    @SuppressLint("MissingPermission")
    open fun loadAd(appAdvertisingData: AppAdvertisingData) {
        Logger.d("AD-MANAGER_ADS -> $tag -> loadAd(${appAdvertisingData.adUnit})")
        // This is recorded even when adView is null, so the logs still name the unit.
        adUnit = appAdvertisingData.adUnit
        adView?.let{
            // The unit id and sizes are assigned only while unset. A second call with another unit
            // still loads into the first unit, while adUnit and the logs follow the new one.
            if(it.adUnitId == null && appAdvertisingData.adUnit != null)
                it.adUnitId = appAdvertisingData.adUnit
            if(it.adSizes == null)
                it.setAdSizes(adSize)
            it.adListener = adListener
            it.loadAd(buildRequest(appAdvertisingData))
        }
    }

    @SuppressLint("CheckResult")
    protected fun finalize() {
        try {
            adView?.destroy()
        } catch (e: IllegalStateException){
            e.printStackTrace()
        } finally {
            adView = null
        }
    }

    /**
     * Every read creates a new anonymous listener. Each callback logs with the current tag and
     * unit, then defers to the AdListener default.
     */
    protected val adListener: AdListener
        get() = object : AdListener() {
            override fun onAdClicked() {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdClicked($adUnitForDebuggingPurposes)")
                super.onAdClicked()
            }

            override fun onAdClosed() {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdClosed($adUnitForDebuggingPurposes)")
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdFailedToLoad($adUnitForDebuggingPurposes)" +
                        " -> ${adError.domain}(${adError.code}): ${adError.message} ")
                super.onAdFailedToLoad(adError)
            }

            override fun onAdImpression() {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdImpression($adUnitForDebuggingPurposes)")
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdLoaded($adUnitForDebuggingPurposes)")
                super.onAdLoaded()
            }

            override fun onAdOpened() {
                Logger.d("AD-MANAGER_ADS -> $tag -> onAdOpened($adUnitForDebuggingPurposes)")
                super.onAdOpened()
            }
        }
}
