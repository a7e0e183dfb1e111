/*
 * Supplies MelroNixViewModel instances to the lifecycle ViewModelProvider. The five use cases
 * arrive once, by injection or through MelroNixModule, and every create call builds a new view
 * model that shares those same use case objects.
 */
package app.melronix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetAllNotificationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SubscribeNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.UnsubscribeNotificationUseCase
import javax.inject.Inject

/**
 * Extends NewInstanceFactory only to override create, so the base class never builds the view
 * model itself.
 */
class MelroNixViewModelFactory @Inject constructor(
    private val analyticsUseCase: AnalyticsUseCase,
    private val userInteractionsUseCase: UserInteractionsUseCase,
    private val getAllNotificationsUseCase: GetAllNotificationsUseCase,
    private val subscribeNotificationUseCase: SubscribeNotificationUseCase,
    private val unsubscribeNotificationUseCase: UnsubscribeNotificationUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a MelroNixViewModel. The cast to T is
     * unchecked, so asking for any other type fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional and must follow the view model constructor order; the first two
        // go on to the AnalyticsTracker base.
        return MelroNixViewModel(
            analyticsUseCase,
            userInteractionsUseCase,
            getAllNotificationsUseCase,
            subscribeNotificationUseCase,
            unsubscribeNotificationUseCase
        ) as T
    }
}
