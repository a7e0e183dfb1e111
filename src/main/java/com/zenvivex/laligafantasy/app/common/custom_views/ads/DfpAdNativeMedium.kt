/*
 * Fills the medium native-ad layout and supplies the size, layout resource and log tag that
 * DfpAdBaseView's overrides ask for. populateAdView registers the layout's asset views on the
 * NativeAdView and always sets the headline and call to action. It shows price, body and store
 * only when the ad carries them, and registers the ad itself last.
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

class DfpAdNativeMedium(context: Context, attrs: AttributeSet) : DfpAdBaseView(context, attrs) {

    /**
     * FLUID lets the ad's height follow its content.
     */
    override fun getAdSize(): AdSize = AdSize.FLUID

    override fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Each asset view is registered on the NativeAdView before setNativeAd so the ad can be
        // bound to those views.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)

        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.callToActionView as Button).text = nativeAd.callToAction

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.price == null) {
            // INVISIBLE, not GONE, keeps the slot's space, so the layout looks the same with or
            // without a price.
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // Registers the native ad with the populated view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * The layout must contain every id looked up in populateAdView; the unchecked casts also need
     * the headline to be a TextView and the call to action a Button.
     */
    override fun getAdLayout(): Int = R.layout.ad_unified_medium

    /**
     * This tag tells this variant apart from the small one.
     */
    override fun getLoggerTag(): String = "NATIVE_MEDIUM"

    companion object
}
