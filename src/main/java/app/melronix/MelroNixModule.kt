package app.melronix

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetAllNotificationsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.SubscribeNotificationUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.UnsubscribeNotificationUseCase

/**
 * Builds the factory by hand with the same five use cases, in the same order, as the injected
 * constructor of MelroNixViewModelFactory. Keep both argument lists in step when either
 * changes.
 */
class MelroNixModule {

    fun createFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        getAllNotificationsUseCase: GetAllNotificationsUseCase,
        subscribeNotificationUseCase: SubscribeNotificationUseCase,
        unsubscribeNotificationUseCase: UnsubscribeNotificationUseCase
    ): MelroNixViewModelFactory {
        return MelroNixViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            getAllNotificationsUseCase,
            subscribeNotificationUseCase,
            unsubscribeNotificationUseCase
        )
    }
}
