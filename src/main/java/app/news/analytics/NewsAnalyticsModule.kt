/*
 * Dagger module that gives the graph an AnalyticsNewsViewModelFactory, taking the three use cases
 * it needs from other bindings.
 */
package app.news.analytics

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import dagger.Module
import dagger.Provides

@Module
class NewsAnalyticsModule {

    /**
     * Hands its parameters straight to the factory's constructor. The method has no scope
     * annotation, so each request gets a new factory.
     */
    @Provides
    fun provideAnalyticsNewsViewModelFactory(
            analyticsUseCase: AnalyticsUseCase,
            userInteractionsUseCase: UserInteractionsUseCase,
            getAppAdvertisingDataUseCase: GetAppAdvertisingDataUseCase,
    ) = AnalyticsNewsViewModelFactory(analyticsUseCase, userInteractionsUseCase, getAppAdvertisingDataUseCase)
    
}
