/*
 * Lets ViewModelProvider build a CalendarViewModel with the two injected use cases, which it could
 * not do through a no-argument constructor.
 */
package app.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvivex.laligafantasy.business.use_cases.GetCalendarUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import javax.inject.Inject

class CalendarViewModelFactory @Inject constructor(
        private val getCalendarUseCase: GetCalendarUseCase,
        private val getCurrentWeekUseCase: GetCurrentWeekUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not read: each call returns a new CalendarViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CalendarViewModel(
                getCalendarUseCase,
                getCurrentWeekUseCase
        ) as T
    }
}
