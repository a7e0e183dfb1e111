/*
 * Shows a poll page in a WebView. onCreate takes the push id and URL from the intent extras, loads
 * the URL with JavaScript enabled and exposes WebViewBridgeService to the page's scripts under the
 * name "PushSDK". Closing clears the poll contents through PollViewModel before the task is
 * removed.
 */
package com.selvario.pushsdk.appcomponents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import org.koin.java.KoinJavaComponent.inject
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.databinding.PushsdkPollActivityBinding

internal class DemoPollActivity : BaseActivity() {

    private var _binding: PushsdkPollActivityBinding? = null
    private lateinit var notificationId: String
    private val pollViewModel: PollViewModel by inject(PollViewModel::class.java)
    private val webViewBridgeService: WebViewBridgeService by inject(WebViewBridgeService::class.java)

    private fun close() {
        // Stored poll contents are cleared before the task is removed, so nothing from this poll
        // remains after closing.
        pollViewModel.deleteContents()
        finishAndRemoveTask()
    }

    private val binding: PushsdkPollActivityBinding
        get() = _binding!!

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun loadUrl(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        binding.webView.addJavascriptInterface(webViewBridgeService, "PushSDK")
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
    }

    private fun setOnClickListeners() {
        binding.closeButton.setOnClickListener(buttonClickListener)
    }

    /**
     * A single listener dispatches on the view id. Only close_button is handled, so clicks from
     * any other view do nothing.
     */
    private val buttonClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.close_button -> close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PushsdkPollActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            it.getString("NotificationPendingIntent.EventPushId")?.apply {
                notificationId = this
            } ?: return
            it.getString("NotificationPendingIntent.Url")?.apply {
                loadUrl(this)
            } ?: return

            setOnClickListeners()
        }
    }
}
