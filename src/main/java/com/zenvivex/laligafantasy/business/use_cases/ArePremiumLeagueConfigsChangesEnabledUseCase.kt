/*
 * Decides whether premium league settings may still be changed. Each input is a separate Single
 * subscribed on the io scheduler: the restriction window in hours, the current week's start time,
 * the server time and the current week. The four are zipped and combined into one yes or no, and
 * any error along the way yields true.
 */
package com.zenvivex.laligafantasy.business.use_cases

import schedulers.SchedulerProvider
import app.dialogs.DateFormatter
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import servertime.ServerTimeRepository

class ArePremiumLeagueConfigsChangesEnabledUseCase @Inject constructor(
    private val getCurrentWeekUseCase: GetCurrentWeekUseCase,
    private val serverTimeRepository: ServerTimeRepository,
    private val getPremiumConfigurationsChangesRestrictionHoursUseCase: GetPremiumConfigurationsChangesRestrictionHoursUseCase,
) {

    private fun getCurrentServerTime(): Single<Long> {
        return serverTimeRepository.getServerTime()
            .subscribeOn(SchedulerProvider.io())
            .map { DateFormatter.parseDate(it.dateTime) ?: Date() }
            .map { it.time }
    }

    private fun getCurrentWeekStartTime(): Single<Long> {
        return getCurrentWeekUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .map { it.startDate.time }
    }

    fun execute(): Single<Boolean> {
        val hoursBanInterval = getPremiumConfigurationsChangesRestrictionHoursUseCase.execute().subscribeOn(SchedulerProvider.io())
        val currentWeekStartTime = getCurrentWeekStartTime()
        val currentServerTime = getCurrentServerTime()
        val currentWeek = getCurrentWeekUseCase.execute()
        // Changes are allowed when the window is zero or negative, when the week is live, or when
        // the week starts more than the window away. For example, with hours = 24 the limit is
        // 86,400,000 ms: a start 30 h ahead gives 108,000,000, so true, and a start 20 h ahead
        // gives false.
        return Single.zip(
            hoursBanInterval,
            currentWeekStartTime,
            currentServerTime,
            currentWeek
        ) { hours, weekStartTime, serverTime, week ->
            if (hours <= 0 || week.isLive) return@zip true
            // Changes are blocked within the restriction window before the week starts
            weekStartTime - serverTime > hours * 3_600_000L
        }.onErrorReturnItem(true)
    }
}
