/*
 * Builds the news activity's view model from three injected use cases. Dagger can build this
 * factory through its @Inject constructor. The view model provider then calls create when it needs
 * an instance.
 */
package app.news.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.news.activity.NewsViewModel as NewsActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class AnalyticsNewsViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getAppAdvertisingDataUseCase : GetAppAdvertisingDataUseCase
) : ViewModelProvider.NewInstanceFactory() {
    
    /**
     * Ignores modelClass and always returns a new NewsActivityViewModel holding the same three use
     * cases. The cast is unchecked, so callers must ask for that class or a supertype.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsActivityViewModel(analyticsUseCase, userInteractionsUseCase, getAppAdvertisingDataUseCase) as T
}
