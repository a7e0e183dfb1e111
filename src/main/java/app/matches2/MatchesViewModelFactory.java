/*
 * Its only member is a static provider. The object it returns is the separate
 * MatchesViewModelFactory2 type, which is the same type that
 * MatchesFragmentInjector.injectViewModelFactory stores into a MatchesFragment, and not an
 * instance of this class.
 */
package app.matches2;

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetMatchesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import dagger.internal.Preconditions;

public final class MatchesViewModelFactory
{
  /**
   * Forwards all eight use cases unchanged, and in the same order, to provideViewModelFactory on
   * the module instance; the returned factory goes through Preconditions.checkNotNullFromProvides before return.
   */
  public static MatchesViewModelFactory2 provideMatchesViewModel(MatchesViewModelFactoryModule instance, AnalyticsUseCase analyticsUseCase, UserInteractionsUseCase userInteractionsUseCase, LeagueTypesUseCase leagueTypesUseCase, GetCurrentWeekUseCase getCurrentWeekUseCase, GetAvailableWeeksForCalvaTraUseCase getAvailableWeeksForCalvaTraUseCase, IsAppConfigEnabledUseCase isAppConfigEnabledUseCase, GetMatchesUseCase getMatchesUseCase, GetAppAdvertisingDataUseCase getAppAdvertisingDataUseCase)
  {
    // A null from the module makes Preconditions.checkNotNullFromProvides throw
    // NullPointerException, so this path never hands MatchesFragment a null factory; a non-null
    // factory is returned as is, with no wrapping or copying.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(analyticsUseCase, userInteractionsUseCase, leagueTypesUseCase, getCurrentWeekUseCase, getAvailableWeeksForCalvaTraUseCase, isAppConfigEnabledUseCase, getMatchesUseCase, getAppAdvertisingDataUseCase));
  }
}
