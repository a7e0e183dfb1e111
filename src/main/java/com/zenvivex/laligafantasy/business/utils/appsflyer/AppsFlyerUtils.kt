/*
 * Each method passes its arguments unchanged to AppsFlyerLib.getInstance(), the SDK's single
 * object for the process, so every caller works on the same SDK state. The class keeps no state of
 * its own, and @Singleton with an @Inject constructor means Dagger hands out one instance.
 */
package com.zenvivex.laligafantasy.business.utils.appsflyer

import android.app.Activity
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's one door to the AppsFlyer SDK: start, in-app events, deep links and the uninstall token.
 */
@Singleton
class AppsFlyerUtils @Inject constructor() {

    fun startAppsFlyerLibrary(activity: Activity) {
        AppsFlyerLib.getInstance().start(activity)
    }

    /**
     * eventValues goes to the SDK as given, and its type allows null values.
     */
    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        AppsFlyerLib.getInstance().subscribeForDeepLink(listener)
    }

    fun performOnAppAttribution(context: Context, uri: URI) {
        AppsFlyerLib.getInstance().performOnAppAttribution(context, uri)
    }

    fun updateServerUninstallToken(context: Context, token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }
}
