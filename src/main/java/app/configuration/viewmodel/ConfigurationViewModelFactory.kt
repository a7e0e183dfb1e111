/*
 * Supplies the configuration screen's view model. The factory holds the six use cases given to its
 * injected constructor. On each create call, it passes them, in the same order, into a new
 * ConfigurationActivityViewModel.
 */
package app.configuration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.app.configuration.activity.ConfigurationActivityViewModel
import com.zenvivex.laligafantasy.business.use_cases.InvalidateUserCacheUseCase
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ResetTagSubscriptionSelvarioUseCase
import javax.inject.Inject

class ConfigurationViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val invalidateUserCacheUseCase: InvalidateUserCacheUseCase,
    private val getSubscriptionSelvarioStateTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
    private val resetTagSubscriptionSelvarioUseCase: ResetTagSubscriptionSelvarioUseCase
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a new ConfigurationActivityViewModel, so callers must
     * ask for that class or one of its supertypes. Type erasure makes the cast to T unchecked, so
     * a request for a different class is not caught here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConfigurationActivityViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            logoutUseCase,
            invalidateUserCacheUseCase,
            getSubscriptionSelvarioStateTagUseCase,
            resetTagSubscriptionSelvarioUseCase
        ) as T
    }
}
