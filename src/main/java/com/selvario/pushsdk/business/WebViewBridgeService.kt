package com.selvario.pushsdk.business

/**
 * Calls from web-view content out to the app. Event payloads are JSON strings.
 */
interface WebViewBridgeService {
    /**
     * Emit a tag event to the app
     * @param data String JSON representation of the tag-data
     */
    fun emitTagEvent(data: String)

    /**
     * Emit an analytics event to the app
     * @param data String JSON representation of the analytics-data
     */
    fun emitAnalyticsEvent(data: String)

    fun getSDKData()
}
