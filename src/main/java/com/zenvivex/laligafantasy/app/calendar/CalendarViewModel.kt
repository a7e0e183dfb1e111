/*
 * Maps calendar screen events to navigation on the activity. FINISH is the only event, and it
 * closes the activity through finishScreen.
 */
package com.zenvivex.laligafantasy.app.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialogs.DateFormatter
import app.fixtures.IxdeVikViewModel
import app.util.RxExtensions
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.use_cases.GetAvailableWeeksForCalvaTraUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.LeagueTypesUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase
import javax.inject.Inject

class CalendarViewModel @Inject constructor(
    analyticsUseCase: AnalyticsUseCase,
    userInteractionsUseCase: UserInteractionsUseCase,
    leagueTypesUseCase: LeagueTypesUseCase,
    getCurrentWeekUseCase: GetCurrentWeekUseCase,
    getAvailableWeeksForCalvaTraUseCase: GetAvailableWeeksForCalvaTraUseCase,
    isAppConfigEnabledUseCase: IsAppConfigEnabledUseCase,
    private val getCalendarUseCase: GetCalendarUseCase,
) : IxdeVikViewModel(
    analyticsUseCase = analyticsUseCase,
    userInteractionsUseCase = userInteractionsUseCase,
    leagueTypesUseCase = leagueTypesUseCase,
    currentWeekUseCase = getCurrentWeekUseCase,
    availableWeeksUseCase = getAvailableWeeksForCalvaTraUseCase,
    appConfigUseCase = isAppConfigEnabledUseCase,
) {

    private val _calendarItems = MutableLiveData<List<CalendarItem>>()
    private val _screenEvents = MutableLiveData<ScreenEvent>()
    val screenEvents: LiveData<ScreenEvent>
        get() = _screenEvents
    val calendarItems: LiveData<List<CalendarItem>>
        get() = _calendarItems

    // Sorts by date and time and inserts a date header item before the first match of each day.
    private fun sortAndFormatWeek(list: List<CalendarItem>): List<CalendarItem> {
        val items = ArrayList<CalendarItem>()
        // Sorts by matchDate, then by matchTime. compareBy orders null values first, so items with
        // no date come before all dated ones.
        val listSorted = list.sortedWith(compareBy(CalendarItem::matchDate, CalendarItem::matchTime))

        var previousItemFormatted: String? = null

        listSorted.forEach {
            // An item without a date gets no header and leaves previousItemFormatted unchanged.
            if (it.matchDate != null) {
                val dateFormatted = DateFormatter.formatDateString(it.matchDate)

                // Dates are compared by their formatted string, so dates that format the same
                // share one header. For example, Sat 10:00, Sat 18:00, Sun 16:00 becomes header
                // Sat, Sat 10:00, Sat 18:00, header Sun, Sun 16:00.
                if (previousItemFormatted != dateFormatted) {
                    // The header is built from the date alone, using the single-argument
                    // constructor.
                    items.add(CalendarItem(it.matchDate))
                    previousItemFormatted = dateFormatted
                }
            }

            items.add(it)
        }
        return items
    }

    fun loadWeek(weekNumber: Int) {
        // The subscription is added to the base class's disposables. The map step runs off the
        // main thread, after the io-scheduled fetch.
        disposables.add(
            getCalendarUseCase.getWeekCalendar(weekNumber)
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .map { sortAndFormatWeek(it) }
                .subscribe({ _calendarItems.postValue(it) }, { operationFail(it) })
        )
    }

    enum class ScreenEvent {
        FINISH
    }

    fun onCloseRequested() = navigateTo(ScreenEvent.FINISH)

    fun navigateTo(screen: ScreenEvent) {
        _screenEvents.postValue(screen)
    }
}
