/*
 * Full-screen interstitial. loadAd skips the embedded banner view and asks InterstitialAd for an
 * ad using the base request. Once loaded, the ad is shown immediately over the hosting Activity
 * and the registered InterstitialListener is told. Set the listener before loadAd, or the show
 * goes unreported.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zenvivex.laligafantasy.business.logger.Logger
import com.zenvivex.laligafantasy.business.model.entities.AppAdvertisingData

@SuppressLint("ViewConstructor")
class AdManagerInterstitial(context: Context) : AdManagerBaseView(context) {

    override val tag: String
        get() = "AD-MANAGER_INTERSTITIAL"

    /**
     * This is not read here, since the overridden loadAd never reaches the base view setup.
     */
    override val adSize: AdSize
        get() = AdSize.FULL_BANNER

    override fun loadAd(appAdvertisingData: AppAdvertisingData) {
        Logger.d("AD-MANAGER_ADS -> $tag -> AdUnit: ${appAdvertisingData.adUnit}")
        adUnitForDebuggingPurposes = appAdvertisingData.adUnit
        appAdvertisingData.adUnit?.let {
            // Only onAdLoaded is overridden, so load failures produce no log or callback here.
            InterstitialAd.load(context, it, buildRequest(appAdvertisingData), object : InterstitialAdLoadCallback(){
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Logger.d("AD-MANAGER_ADS -> $tag -> Interstitial was loaded!")
                    super.onAdLoaded(interstitialAd)
                    // If the context is not an Activity, the loaded ad is dropped without being
                    // shown or notifying the listener.
                    val activity = context as? Activity
                    if (activity != null) {
                        interstitialAd.show(activity)
                        listener?.onInterstitialShown()
                    }
                }
            })
        }
    }

    private var listener: InterstitialListener? = null

    fun setInterstitialAdListener(listener: InterstitialListener) {
        this.listener = listener
    }

    interface InterstitialListener {
        fun onInterstitialShown()
    }
}
