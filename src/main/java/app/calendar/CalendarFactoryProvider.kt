/*
 * Builds a CalendarViewModelFactory from the two calendar use cases, passing them through
 * unchanged so the factory can hand them to each CalendarViewModel it creates.
 */
package app.calendar

import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase

class CalendarFactoryProvider {
    fun createFactory(
        getCalendarUseCase: GetCalendarUseCase,
        getCurrentWeekUseCase: GetCurrentWeekUseCase
    ): CalendarViewModelFactory {
        return CalendarViewModelFactory(
            getCalendarUseCase,
            getCurrentWeekUseCase
        )
    }
}
