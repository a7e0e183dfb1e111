/*
 * Builds a CreateProfileViewModelFactory from three use cases the caller supplies, as an
 * alternative to the factory's injected constructor; the provider keeps no state, so each call
 * returns a fresh factory.
 */
package app.createprofile.factory

import com.zenvivex.laligafantasy.business.use_cases.LogoutUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase

class CreateProfileFactoryProvider {
    fun provideFactory(
        analyticsUseCase: AnalyticsUseCase,
        userInteractionsUseCase: UserInteractionsUseCase,
        logoutUseCase: LogoutUseCase
    ): CreateProfileViewModelFactory {
        return CreateProfileViewModelFactory(analyticsUseCase, userInteractionsUseCase, logoutUseCase)
    }
}
