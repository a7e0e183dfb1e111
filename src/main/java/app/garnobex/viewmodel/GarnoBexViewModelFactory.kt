package app.garnobex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.fantastic.standings.rival_team.activity.FantasticGarnoBexViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class GarnoBexViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked: every request gets a new FantasticGarnoBexViewModel built from
     * the three injected use cases, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FantasticGarnoBexViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getCurrentWeekUseCase
        ) as T
    }
}
