/*
 * The small variant of the same native ad view, using ad_unified_small. populateAdView follows the
 * medium version's steps, but it registers no body view, so the ad's body text is never shown. It
 * registers the media, headline, call to action, price and store views, and shows price and store
 * only when present.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenvivex.laligafantasy.R

class DfpAdNativeSmall(context: Context, attrs: AttributeSet) : DfpAdBaseView(context, attrs) {

    override fun getAdSize(): AdSize = AdSize.FLUID

    override fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // No bodyView is assigned, unlike the medium variant.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)

        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.callToActionView as Button).text = nativeAd.callToAction

        // INVISIBLE keeps the price slot's space when the ad has no price.
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        // The store label follows the same rule: hidden but still taking space when absent.
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // The ad is registered only after every view has been filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * This layout must contain every id looked up above.
     */
    override fun getAdLayout(): Int = R.layout.ad_unified_small

    /**
     * This tag tells this variant apart from the medium one.
     */
    override fun getLoggerTag(): String = "NATIVE_SMALL"

    companion object
}
