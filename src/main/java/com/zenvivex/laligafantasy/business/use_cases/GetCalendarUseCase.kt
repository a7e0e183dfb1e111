/*
 * Reads calendar items for a week from CalendarRepository. The season start date comes from week
 * 1: it picks the item with the earliest match date and match time, then parses that match time
 * into a Date.
 */
package com.zenvivex.laligafantasy.business.use_cases

import calendar.CalendarRepository
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import app.dialogs.DateFormatter
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class GetCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository
){

    fun getSeasonStartDate(): Single<Date?> = getWeekCalendar(weekNumber = 1).map {
        // Items are ordered by matchDate, with matchTime breaking ties. For example, two items on
        // the same date at 18:00 and 16:00 yield the 16:00 one. An empty week 1 list makes [0]
        // throw, so the Single emits an error.
        val firstCalendarItem = it.sortedWith(compareBy(CalendarItem::matchDate, CalendarItem::matchTime))[0]
        // A null matchTime gives a null Date instead of an error.
        firstCalendarItem.matchTime?.let(DateFormatter::parseDate)
    }

    fun getWeekCalendar(weekNumber: Int): Single<List<CalendarItem>> {
        return repository.getFromMemoryWithFallback(weekNumber)
    }
}
