package app.bradevik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster.GetBroadcasterLatestBradeVikUseCase
import javax.inject.Inject

class BroadcasterBradeVikViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getBroadcasterLatestBradeVikUseCase: GetBroadcasterLatestBradeVikUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a BroadcasterBradeVikViewModel. The cast to T is
     * unchecked, so asking for another type fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BroadcasterBradeVikViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getBroadcasterLatestBradeVikUseCase
        ) as T
    }
}
