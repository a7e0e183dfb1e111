/*
 * Shows a news page in a WebView using the URL held by the shared activity view model, and records
 * a screen-tracking event for it. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated either shows an error whose click asks the activity view model to close, or
 * enables JavaScript, loads the URL and tracks it.
 */
package newswebview2

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WebViewFragmentBinding
import com.zenvivex.laligafantasy.business.analytics.PropertyType
import com.zenvivex.laligafantasy.business.analytics.ScreenType
import newswebview.BaseNewsWebviewFragment

class NewsWebviewFragment : BaseNewsWebviewFragment() {

    companion object {}

    private var binding: WebViewFragmentBinding? = null

    private val safeBinding: WebViewFragmentBinding
        get() = binding!!

    private fun trackNewsOpen(newsUrl: String) {
        // Takes the last path segment without any .html suffix as the news id; for example,
        // .../news/abc.html gives abc, and a URL with no path segment gives null.
        val date = Uri.parse(newsUrl).lastPathSegment?.substringBefore(".html")
        activityViewModel.trackScreen(
            ScreenType.MOST_RECENT_NEWS_LIST_ITEM,
            Pair(PropertyType.NEWS_ID, date)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewFragmentBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view; safeBinding throws if it is
        // read after this.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = activityViewModel.url
        // A null, empty or whitespace-only URL shows the error instead of loading anything.
        if (url.isNullOrBlank()) {
            showError(onClickListener = {
                activityViewModel.closeIfNotShowing()
            })
            return
        }

        safeBinding.webView.settings.javaScriptEnabled = true
        safeBinding.webView.loadUrl(url)
        trackNewsOpen(url)
    }
}
