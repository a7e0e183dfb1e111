/*
 * Hands ViewModelProvider a ChooseCountryActivityViewModel built from the injected analytics and
 * user-interaction use cases.
 */
package countrychooser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.choose_country.activity.ChooseCountryActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

/**
 * Builds the ChooseCountryActivityViewModel that the country screen and its fragments share.
 */
class ChooseCountryViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read. Each call builds a fresh view model from the same two use cases
     * and casts it to T without a check, so only requests for ChooseCountryActivityViewModel get a
     * usable result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChooseCountryActivityViewModel(analyticsUseCase, userInteractionsUseCase) as T
}
