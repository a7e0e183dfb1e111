/*
 * Builds the matches screen's view model from two use cases injected once into the factory, so
 * every view model it creates shares those same instances.
 */
package app.matches.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.matches.activity.MatchesActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class AnalyticsViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so this always returns a MatchesActivityViewModel, and the
        // unchecked cast to T holds only when the caller asks for that class or a supertype of it.
        return MatchesActivityViewModel(analyticsUseCase, userInteractionsUseCase) as T
    }
}
