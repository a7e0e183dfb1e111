package di.market_stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.market_stats.activity.CalneVikViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class CalneVikViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and a CalneVikViewModel is always built, so this factory should
     * only be asked for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = CalneVikViewModel(
            analyticsUseCase,
            userInteractionsUseCase
        )

        // This cast is unchecked.
        return viewModel as T
    }
}
