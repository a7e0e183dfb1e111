/*
 * Medium-rectangle ad view loaded through the base class. destroyAd exposes the protected finalize
 * so callers can release the embedded ad view.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdSize

class AdManagerAdRoba (context: Context, attrs: AttributeSet)  : AdManagerBaseView(context, attrs) {

    override val tag: String
        get() = "AD-MANAGER_ROBA"

    override val adSize: AdSize
        get() = AdSize.MEDIUM_RECTANGLE

    fun destroyAd(){
        finalize()
    }

}
