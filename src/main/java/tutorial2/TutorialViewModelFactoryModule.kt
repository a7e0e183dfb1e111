/*
 * Dagger module that supplies TutorialViewModelFactory by passing the three resolved use cases
 * straight to its constructor.
 */
package tutorial2

import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase
import dagger.Module
import dagger.Provides

@Module
class TutorialViewModelFactoryModule {
  /**
   * The provider method carries no scope annotation, so Dagger builds a new factory for each
   * injection.
   */
  @Provides
  fun provideTutorialViewModelFactory(analyticsUseCase: AnalyticsUseCase,
                                      userInteractionsUseCase: UserInteractionsUseCase,
                                      shouldShowInAppStoreUseCase: ShouldShowInAppStoreUseCase): TutorialViewModelFactory {
    return TutorialViewModelFactory(analyticsUseCase, userInteractionsUseCase, shouldShowInAppStoreUseCase)
  }
}
