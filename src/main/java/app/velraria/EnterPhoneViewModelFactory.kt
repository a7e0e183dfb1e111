/*
 * Factory that builds an EnterPhoneActivityViewModel from the two use cases supplied by
 * constructor injection.
 */
package app.velraria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.enter_phone.activity.EnterPhoneActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import javax.inject.Inject

class EnterPhoneViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is ignored, so every call returns a new
     * EnterPhoneActivityViewModel. The cast is unchecked, so callers must request that class or a
     * supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        val viewModel = EnterPhoneActivityViewModel(
            analyticsUseCase = analyticsUseCase,
            userInteractionsUseCase = userInteractionsUseCase
        )
        @Suppress("UNCHECKED_CAST")
        return viewModel as T

    }
}
