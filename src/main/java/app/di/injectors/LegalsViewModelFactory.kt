/*
 * Supplies LegalsViewModel instances to the lifecycle library's ViewModelProvider, holding the
 * three injected use cases and handing them to every view model it creates.
 */
package app.di.injectors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.legals.LegalsViewModel
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class LegalsViewModelFactory @Inject constructor(
        private val analyticsUseCase: AnalyticsUseCase,
        private val userInteractionsUseCase: UserInteractionsUseCase,
        private val logoutUseCase: LogoutUseCase
): ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: any request returns a new LegalsViewModel, and the
        // unchecked cast only tells the compiler that this matches T.
        return LegalsViewModel(analyticsUseCase, userInteractionsUseCase, logoutUseCase) as T
    }
}
