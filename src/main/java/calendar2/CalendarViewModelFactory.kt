/*
 * Supplies CalendarViewModel to the lifecycle ViewModel machinery, with every use case coming from
 * injection. The same instances go both to the base factory's constructor and to the new view
 * model built on each create call.
 */
package calendar2

import androidx.lifecycle.ViewModel
import app.fixtures.IxdeVikViewModelFactory
import com.zenvivex.laligafantasy.app.calendar.CalendarViewModel
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

/**
 * Takes the IxdeVikViewModelFactory dependencies plus getCalendarUseCase, which the base
 * constructor does not accept.
 */
class CalendarViewModelFactory @Inject constructor(
	private val analyticsUseCase: AnalyticsUseCase,
	private val userInteractionsUseCase: UserInteractionsUseCase,
	private val leagueTypesUseCase: LeagueTypesUseCase,
	private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
	private val getAvailableWeeksUseCase: GetAvailableWeeksForCalvaTraUseCase,
	private val isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
	private val getCalendarUseCase: GetCalendarUseCase,
) : IxdeVikViewModelFactory(
	analyticsUseCase,
	userInteractionsUseCase,
	leagueTypesUseCase,
	getCurrentWeekUseCase,
	getAvailableWeeksUseCase,
	isAppConfigEnabledUseCase
)
{
	/**
	 * modelClass is not checked: every call returns a new CalendarViewModel, and the cast to T is
	 * unchecked, which the annotation silences. getAvailableWeeksUseCase is passed under the view
	 * model's parameter name getAvailableWeeksForCalvaTraUseCase.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T
	{
		return CalendarViewModel(
			analyticsUseCase = analyticsUseCase,
			userInteractionsUseCase = userInteractionsUseCase,
			leagueTypesUseCase = leagueTypesUseCase,
			getCurrentWeekUseCase = getCurrentWeekUseCase,
			getAvailableWeeksForCalvaTraUseCase = getAvailableWeeksUseCase,
			isAppConfigEnabledUseCase = isAppConfigEnabledUseCase,
			getCalendarUseCase = getCalendarUseCase,
		) as T
	}
}
