/*
 * Supplies ConsentsViewModel instances, built from two injected use cases, to ViewModelProvider.
 */
package app.belrolio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.belrolio.activity.ConsentsViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Factory for creating ConsentsViewModel instances
 */
class ConsentsManagementViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read. Each call returns a new ConsentsViewModel holding the two use
        // cases, cast to T.
        return ConsentsViewModel(analyticsUseCase, userInteractionsUseCase) as T
    }
}
