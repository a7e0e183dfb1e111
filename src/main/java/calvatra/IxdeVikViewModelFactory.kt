package calvatra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

class IxdeVikViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a IxdeVikViewModel is always returned. The unchecked cast
     * fails at the caller if any other class is requested. This factory must only be used for
     * IxdeVikViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IxdeVikViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getCurrentWeekUseCase,
            getAvailableWeeksForCalvaTraUseCase,
            isAppConfigEnabledUseCase
        ) as T
    }
}
