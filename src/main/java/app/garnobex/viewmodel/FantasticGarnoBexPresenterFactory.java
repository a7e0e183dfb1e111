package app.garnobex.viewmodel;

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

public final class FantasticGarnoBexPresenterFactory {
  /**
   * Only three use cases reach create, in this order. The result is handed to dagger.internal.Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static GarnoBexViewModelFactory providePresenter(
      GarnoBexViewModelFactoryProvider garnoBexViewModelFactoryProvider,
      AnalyticsUseCase analyticsUseCase,
      UserInteractionsUseCase userInteractionsUseCase,
      GetCurrentWeekUseCase getCurrentWeekUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(garnoBexViewModelFactoryProvider.create(analyticsUseCase, userInteractionsUseCase, getCurrentWeekUseCase));
  }
}
