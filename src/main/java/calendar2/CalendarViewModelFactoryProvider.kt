/*
 * Builds a CalendarViewModelFactory by a plain method call from seven use cases the caller already
 * holds, instead of through the factory's injected constructor.
 */
package calendar2

import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase

class CalendarViewModelFactoryProvider
{
	// The provider holds no state, so any instance gives the same result, and each call returns a
	// new factory.
	fun create(
		analyticsUseCase: AnalyticsUseCase,
		userInteractionsUseCase: UserInteractionsUseCase,
		leagueTypesUseCase: LeagueTypesUseCase,
		getCurrentWeekUseCase: GetCurrentWeekUseCase,
		getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
		isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
		getCalendarUseCase: GetCalendarUseCase
	): CalendarViewModelFactory
	{
		// Only the available-weeks argument changes name here, to the factory's
		// getAvailableWeeksUseCase; the others pass through unchanged.
		return CalendarViewModelFactory(
			analyticsUseCase = analyticsUseCase,
			userInteractionsUseCase = userInteractionsUseCase,
			leagueTypesUseCase = leagueTypesUseCase,
			getCurrentWeekUseCase = getCurrentWeekUseCase,
			getAvailableWeeksUseCase = getAvailableWeeksForCalvaTraUseCase,
			isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
			getCalendarUseCase = getCalendarUseCase
		)
	}
}
