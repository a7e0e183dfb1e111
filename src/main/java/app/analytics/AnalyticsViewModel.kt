/*
 * Loads the user's avatar URL and the current month, with its current week filled in, and exposes
 * both as read-only LiveData backed by private mutable holders. load() starts two independent
 * RxJava chains subscribed on the io scheduler, each toggling a progress state through
 * postShowState and sending errors to operationFail. One chain posts the user's fantasy avatar
 * URL. The other fetches the current week, then the current month, and stamps the week number onto
 * the month before posting it. Both subscriptions are kept in disposables.
 */
package app.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenvivex.laligafantasy.app.common.base.AnalyticsTracker
import com.zenvivex.laligafantasy.business.model.entities.Month
import com.zenvivex.laligafantasy.business.model.entities.Week
import com.zenvivex.laligafantasy.business.use_cases.DivisionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetCurrentWeekUseCase
import com.zenvivex.laligafantasy.business.use_cases.GetUserUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserInteractionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.analytics.AnalyticsUseCase
import app.util.RxExtensions
import schedulers.SchedulerProvider
import javax.inject.Inject

class AnalyticsViewModel @Inject constructor(analyticsUseCase: AnalyticsUseCase,
                                             userInteractionsUseCase: UserInteractionsUseCase,
                                             private val getUserUseCase: GetUserUseCase,
                                             private val divisionsUseCase: DivisionsUseCase,
                                             private val getCurrentWeekUseCase: GetCurrentWeekUseCase)
    : AnalyticsTracker(analyticsUseCase, userInteractionsUseCase) {


    /**
     * The custom getter reads the backing field on each access, so declaring it above that field
     * is fine.
     */
    val avatarUrl: LiveData<String>
        get() = avatarUrlLiveData

    val month: LiveData<Month>
        get() = monthLiveData

    private val avatarUrlLiveData = MutableLiveData<String>()
    private val monthLiveData = MutableLiveData<Month>()

    /**
     * The same month object that divisionsUseCase emits is changed in place and passed on.
     */
    private fun getCurrentMonth(currentWeek: Week) = divisionsUseCase
            .getCurrentMonth().map { month ->
        applyCurrentWeek(month, currentWeek) }

    // Marks the given week's number as the month's current week.
    private fun applyCurrentWeek(month: Month, week: Week): Month {
        month.currentWeek = week.weekNumber
        return month
    }

    private fun observeMonth() {
        // flatMap requests the month only after a week arrives, so a failed week lookup skips the
        // month call and goes straight to operationFail.
        disposables.add(getCurrentWeekUseCase.execute()
                .subscribeOn(SchedulerProvider.io())
                .compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .flatMap { currentWeek -> getCurrentMonth(currentWeek) }
                .subscribe(monthLiveData::postValue, this::operationFail))
    }

    private fun loadUserAvatar() {
        disposables.add(getUserUseCase.execute().subscribeOn(SchedulerProvider.io()).compose(RxExtensions.toggleActivityProgress { showState -> postShowState(showState) })
                .subscribe({ user -> avatarUrlLiveData.postValue(user.fantasyAvatarUrl) }, this::operationFail))
    }

    /**
     * Each call adds new subscriptions, so calling it again repeats both requests, which run
     * concurrently.
     */
    fun load() {
        loadUserAvatar()
        observeMonth()
    }

}
