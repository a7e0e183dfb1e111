/*
 * Lets ViewModelProvider create a SponsorRequirementsViewModel from two injected use cases. create
 * ignores modelClass and always builds that view model before casting it to T. Because that cast
 * is unchecked, callers must request SponsorRequirementsViewModel itself or one of its supertypes.
 */
package app.injectors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.create_league.league_requirements.activity.SponsorRequirementsViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class SponsorRequirementsViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SponsorRequirementsViewModel(
            analyticsUseCase, userInteractionsUseCase
        ) as T
}
