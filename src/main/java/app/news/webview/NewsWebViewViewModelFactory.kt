/*
 * Builds NewsWebViewViewModel for a ViewModelProvider, handing it the analytics and
 * user-interaction use cases that this factory receives through injection.
 */
package app.news.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.news_webview.activity.NewsWebViewViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class NewsWebViewViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so callers must request NewsWebViewViewModel for the cast to T
        // to hold.
        return NewsWebViewViewModel(analyticsUseCase, userInteractionsUseCase) as T
    }
}
