package app.lorrera.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.lorrera.activity.DalteLorActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Factory for creating DalteLorActivityViewModel instances
 */
class DalteLorViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read: every call returns a new DalteLorActivityViewModel holding the
     * two injected use cases, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DalteLorActivityViewModel(analyticsUseCase, userInteractionsUseCase) as T
    }
}
