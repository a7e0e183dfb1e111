/*
 * Shows a poll page in an embedded WebView for one notification, using the push id and URL passed
 * in the intent extras. onCreate reads both, loads the page with scripts and third-party cookies
 * allowed, and reports an "opened" event through PollViewModel. The close button later removes
 * expired contents, reports "viewed" and ends the task.
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.databinding.PushsdkPollActivityBinding
import org.koin.java.KoinJavaComponent.inject

internal class PollActivity : BaseActivity() {
    private val pollViewModel by inject<PollViewModel>(PollViewModel::class.java)
    private val webViewBridgeService by inject<WebViewBridgeService>(WebViewBridgeService::class.java)

    private var _binding: PushsdkPollActivityBinding? = null
    /**
     * Non-null accessor that is valid only after onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when the push id extra exists, and the close listener is attached after that,
     * so close() never reads it unset.
     */
    private lateinit var notificationId: String

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        binding.webView.addJavascriptInterface(webViewBridgeService, "PushSDK")
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkPollActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any missing extra returns early, leaving the layout shown with no page loaded, no close
        // listener and no "opened" event.
        val extras = intent?.extras ?: return
        notificationId = extras.getString("NotificationPendingIntent.EventPushId") ?: return
        loadUrl(extras.getString("NotificationPendingIntent.Url") ?: return)
        setOnClickListeners()

        pollViewModel.onNotificationEvent(notificationId, "opened")
    }

    private fun close() {
        pollViewModel.deleteContents()
        pollViewModel.onNotificationEvent(notificationId, "viewed")
        finishAndRemoveTask()
    }

    private val buttonClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.close_button -> close()
        }
    }

    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
    }
}
