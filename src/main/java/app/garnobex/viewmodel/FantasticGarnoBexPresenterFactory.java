package app.garnobex.viewmodel;

import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;

public final class FantasticGarnoBexPresenterFactory implements yo.c_2<GarnoBexViewModelFactory> {
  /**
   * Only three use cases reach create, in this order. The result is handed to yo.e_2.e before it
   * is returned.
   */
  public static GarnoBexViewModelFactory providePresenter(
      GarnoBexViewModelFactoryProvider garnoBexViewModelFactoryProvider,
      AnalyticsUseCase analyticsUseCase,
      UserInteractionsUseCase userInteractionsUseCase,
      GetCurrentWeekUseCase getCurrentWeekUseCase) {
    return yo.e_2.e(garnoBexViewModelFactoryProvider.create(analyticsUseCase, userInteractionsUseCase, getCurrentWeekUseCase));
  }
}
