/*
 * Receives string messages from JavaScript running in a WebView and handles them off the calling
 * thread. Each bridge method launches a coroutine in externalScope on ioDispatcher, parses the
 * string with toWebViewEvent and then acts on the parsed type and data.
 */
package com.selvario.pushsdk.business

import android.webkit.JavascriptInterface
import com.selvario.pushsdk.common.extentions.toWebViewEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Scope and dispatcher are constructor parameters with defaults, so a caller can supply its own to
 * control where the work runs.
 */
internal class WebViewBridgeServiceImpl(
    private val eventRepository: EventRepository,
    private val externalScope: CoroutineScope = GlobalScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : WebViewBridgeService {
    @JavascriptInterface
    override fun emitAnalyticsEvent(data: String) {
        // The bridge call returns at once; parsing happens later on ioDispatcher, so JavaScript
        // gets no return value.
        externalScope.launch(ioDispatcher) {
            val event = data.toWebViewEvent()

            // Click events are parsed but not yet acted upon
            if (event.type == "click") {
            }
        }
    }

    @JavascriptInterface
    override fun emitTagEvent(data: String) {
        externalScope.launch(ioDispatcher) {
            val event = data.toWebViewEvent()
            val tagToSubscribeTo = event.data.tagName

            // A tag is subscribed only for type "assign" with a non-null tagName; for example,
            // "assign" with no tagName does nothing.
            if (event.type == "assign" && tagToSubscribeTo != null) {
                eventRepository.subscribeTag(tagToSubscribeTo)
            }
        }
    }

    @JavascriptInterface
    override fun getSDKData() {
    }
}
