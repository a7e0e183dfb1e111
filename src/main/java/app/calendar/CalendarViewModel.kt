/*
 * Exposes the current week and a short, ordered list of calendar items to observers through
 * read-only LiveData, each backed by a private mutable field. Each load method subscribes to a use
 * case on SchedulerProvider's default scheduler and wraps it with
 * RxExtensions.toggleActivityProgress, which is given postShowState. It then posts the result or
 * hands the error to operationFail. Every subscription is added to the inherited disposables
 * collection. loadCalendar needs a Week, such as the one loadCurrentWeek publishes through
 * currentWeek.
 */
package app.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.BaseViewModel
import com.zenvivex.laligafantasy.business.model.entities.CalendarItem
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import app.util.RxExtensions
import schedulers.SchedulerProvider

class CalendarViewModel(
        private val calendarUseCase: GetCalendarUseCase,
        private val getCurrentWeekUseCase: GetCurrentWeekUseCase
) : BaseViewModel() {

    private val _currentWeek = MutableLiveData<Week>()
    private val _calendarItems = MutableLiveData<List<CalendarItem>>()

    val currentWeek: LiveData<Week>
        get() = _currentWeek

    val calendarItems: LiveData<List<CalendarItem>>
        get() = _calendarItems

    fun loadCurrentWeek() {
        val disposable = getCurrentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.defaultScheduler())
                .compose(RxExtensions.toggleActivityProgress { postShowState(it) })
                .subscribe(
                        {
                            // postValue is used rather than setValue because no observeOn is
                            // applied, so the value may arrive off the main thread; postValue
                            // accepts any thread.
                            _currentWeek.postValue(it)
                        },
                        {
                            operationFail(it)
                        }
                )

        disposables.add(disposable)
    }

    fun loadCalendar(currentWeek: Week) {
        // Items for currentWeek.weekNumber are sorted and trimmed before posting. For example, six
        // items come out as the four earliest by date, with ties on date ordered by time, while
        // three items are all kept.
        val disposable = calendarUseCase
                .getWeekCalendar(currentWeek.weekNumber)
                .subscribeOn(SchedulerProvider.defaultScheduler())
                .compose(RxExtensions.toggleActivityProgress(::postShowState))
                .map { sortAndFormat(it) }
                .subscribe(
                        {
                            _calendarItems.postValue(it)
                        },
                        {
                            operationFail(it)
                        }
                )

        disposables.add(disposable)
    }

    // Sorts by match date, then match time, and keeps the first four items.
    private fun sortAndFormat(calendarItems: List<CalendarItem>): List<CalendarItem> =
            calendarItems.sortedWith(compareBy(
                    CalendarItem::matchDate,
                    CalendarItem::matchTime)
            ).take(4)

    companion object
}
