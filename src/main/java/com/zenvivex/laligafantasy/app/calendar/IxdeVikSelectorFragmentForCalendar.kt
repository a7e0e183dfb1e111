/*
 * Week selector fragment bound to CalendarViewModel and its factory, using the full-season fixture
 * filter.
 */
package com.zenvivex.laligafantasy.app.calendar

import app.dialogs.WeekLabels
import calendar2.CalendarViewModelFactory
import ixdevik.IxdeVikFragment

class IxdeVikSelectorFragmentForCalendar :
    IxdeVikFragment<CalendarViewModel, CalendarViewModelFactory>(
    viewModelClass = CalendarViewModel::class.java,
    type = WeekLabels.FixtureFilter.FULL_SEASON,
)
