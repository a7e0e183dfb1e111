/*
 * Supplies EditLeagueConfigurationsViewModel to ViewModelProvider. Each create call hands it the
 * two use cases injected into this factory.
 */
package app.brirefen.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.main.brirefen_configurations.activity.EditLeagueConfigurationsViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class EditLeagueViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and casts without a check. Asking for any other ViewModel type fails with
     * a ClassCastException only once the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditLeagueConfigurationsViewModel(
        analyticsUseCase,
        userInteractionsUseCase
    ) as T

}
