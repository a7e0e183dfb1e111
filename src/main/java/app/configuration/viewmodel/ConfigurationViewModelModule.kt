/*
 * Builds a ConfigurationViewModelFactory from the six use cases it receives and passes them
 * through unchanged, in constructor order. The class keeps no state, so each call yields a
 * separate factory.
 */
package app.configuration.viewmodel

import com.zenvivex.laligafantasy.business.use_cases.InvalidateUserCacheUseCase
import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.GetSubscriptionSelvarioStateTagUseCase
import com.zenvivex.laligafantasy.business.use_cases.notifications.ResetTagSubscriptionSelvarioUseCase

class ConfigurationViewModelModule {
    fun provideConfigurationViewModelFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        logoutUseCase: LogoutUseCase,
        invalidateUserCacheUseCase: InvalidateUserCacheUseCase,
        getSubscriptionSelvarioStateTagUseCase: GetSubscriptionSelvarioStateTagUseCase,
        resetTagSubscriptionSelvarioUseCase: ResetTagSubscriptionSelvarioUseCase
    ): ConfigurationViewModelFactory {
        // Each call returns a new factory that holds the caller's own use-case instances. That
        // factory later forwards them to every view model it creates.
        return ConfigurationViewModelFactory(
            analyticsUseCase,
            userInteractionsUseCase,
            logoutUseCase,
            invalidateUserCacheUseCase,
            getSubscriptionSelvarioStateTagUseCase,
            resetTagSubscriptionSelvarioUseCase
        )
    }
}
