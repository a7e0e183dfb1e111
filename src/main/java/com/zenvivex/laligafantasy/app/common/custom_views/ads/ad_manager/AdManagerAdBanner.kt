/*
 * Banner ad view that inherits all loading from AdManagerBaseView and only supplies its log tag
 * and the standard banner size.
 */
package com.zenvivex.laligafantasy.app.common.custom_views.ads.ad_manager

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.ads.AdSize

class AdManagerAdBanner(context: Context, attrs: AttributeSet) : AdManagerBaseView(context, attrs) {

    override val tag: String
        get() = "AD-MANAGER_BANNER"

    override val adSize: AdSize
        get() = AdSize.BANNER
}
