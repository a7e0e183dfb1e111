package app.analytics;

import com.zenvivex.laligafantasy.business.use_cases.DivisionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

public final class DivisionsPresenterFactory {
  /**
   * Calls the provider's create with the five use cases in parameter order. The created factory is
   * passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AnalyticsViewModelFactory providePresenter(
      AnalyticsViewModelFactoryProvider analyticsViewModelFactoryProvider,
      AnalyticsUseCase analyticsUseCase,
      UserInteractionsUseCase userInteractionsUseCase,
      GetUserUseCase getUserUseCase, DivisionsUseCase divisionsUseCase,
      GetCurrentWeekUseCase getCurrentWeekUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(analyticsViewModelFactoryProvider.create(analyticsUseCase, userInteractionsUseCase, getUserUseCase, divisionsUseCase, getCurrentWeekUseCase));
  }
}
