/*
 * Produces the LineupViewModelFactory for the absences feature by asking an
 * AbsencesViewModelFactory to create it from eight use cases. These cover analytics, user
 * interactions, player absences, league types, current and available weeks, app configuration and
 * advertising data. The single static method keeps no state between calls.
 */
package app.absences;

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase;
import com.zenvivex.laligafantasy.business.use_cases.GetPlayersAbsencesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.advertising.GetAppAdvertisingDataUseCase;
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;

import dagger.internal.Preconditions;

public final class AbsencesPresenterFactory {

  /**
   * All eight use cases go to createViewModel unchanged and in their declared order. The built
   * factory passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static LineupViewModelFactory provideAbsencesPresenter(
      AbsencesViewModelFactory factory, AnalyticsUseCase analyticsUseCase,
      UserInteractionsUseCase userInteractionsUseCase,
      GetPlayersAbsencesUseCase getPlayersAbsencesUseCase,
      LeagueTypesUseCase leagueTypesUseCase,
      GetCurrentWeekUseCase getCurrentWeekUseCase,
      GetAvailableWeeksForCalvaTraUseCase getAvailableFixturesForCalvaTraUseCase,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase,
      GetAppAdvertisingDataUseCase getAppAdvertisingDataUseCase) {
    // The sixth argument is typed GetAvailableWeeksForCalvaTraUseCase, although its parameter name
    // speaks of fixtures; its position, not its name, decides where createViewModel receives it. A
    // null from createViewModel throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(factory.createViewModel(analyticsUseCase, userInteractionsUseCase, getPlayersAbsencesUseCase, leagueTypesUseCase, getCurrentWeekUseCase, getAvailableFixturesForCalvaTraUseCase, isAppConfigEnabledUseCase, getAppAdvertisingDataUseCase));
  }
}
