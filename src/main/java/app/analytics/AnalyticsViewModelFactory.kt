/*
 * Builds AnalyticsViewModel from five injected use cases, so that ViewModelProvider can create a
 * view model whose constructor takes arguments. The injected dependencies are held as fields and
 * passed to each new instance in the order that the view model's constructor expects.
 */
package app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.DivisionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class AnalyticsViewModelFactory @Inject constructor(private val analyticsUseCase: AnalyticsUseCase, private val userInteractionsUseCase: UserInteractionsUseCase,
                                                    private val userUseCase: GetUserUseCase, private val divisionsUseCase: DivisionsUseCase,
                                                    private val getCurrentWeekUseCase: GetCurrentWeekUseCase) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked and modelClass is ignored, so callers must request
        // AnalyticsViewModel; ViewModelProvider calls this only when its store has no instance
        // yet.
        return AnalyticsViewModel(analyticsUseCase, userInteractionsUseCase, userUseCase, divisionsUseCase, getCurrentWeekUseCase) as T
    }
}
