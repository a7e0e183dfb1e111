/*
 * Native ad view. AdManagerBaseNative loads the ad, then inflates the small unified layout given
 * here and calls populateNativeAdView to bind the media, headline and call-to-action views before
 * the ad view is shown.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenvivex.laligafantasy.R

class AdManagerAdNative(context: Context, attrs: AttributeSet) : AdManagerBaseNative(context, attrs) {

    override val tag: String
        get() = "AD-MANAGER_NATIVE"

    override val adSize: AdSize
        get() = AdSize.FLUID

    override fun getAdLayout(): Int {
        return R.layout.ad_unified_small
    }

    override fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.callToActionView as Button).text = nativeAd.callToAction

        adView.setNativeAd(nativeAd)
    }

}
