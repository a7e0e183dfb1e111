/*
 * Produces the list of selectable week numbers by combining the current week with the active weeks
 * from app config, adding or dropping the current week depending on whether it is live.
 */
package com.zenvivex.laligafantasy.business.use_cases

import weeks.WeekRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAvailableWeeksUseCase @Inject constructor(
    private val weekRepository: WeekRepository,
    private val getActiveWeeksUseCase: GetActiveWeeksUseCase
) {

    fun execute(): Single<List<Int>> {
        // Both sources must emit before the lambda runs, and an error from either fails the
        // result; with an empty config the result is 1 up to the current week if live, else up to
        // the previous one, so week 5 not live gives 1..4 and week 1 not live gives an empty list.
        return Single.zip(
            weekRepository.getCurrentWeek(),
            getActiveWeeksUseCase.execute()
        ) { currentWeek, activeWeeksFromAppConfig ->
            if (activeWeeksFromAppConfig.isNotEmpty()) {
                val hash = activeWeeksFromAppConfig.toMutableSet()
                // Week 38 is kept even when not live.
                if (currentWeek.isLive || currentWeek.weekNumber == 38) {
                    hash.add(currentWeek.weekNumber)
                } else {
                    hash.remove(currentWeek.weekNumber)
                }
                // The set keeps insertion order, so an added current week lands last and the list
                // is not sorted.
                hash.toList()
            } else {
                (1..if (currentWeek.isLive) currentWeek.weekNumber else currentWeek.weekNumber - 1).toList()
            }
        }
    }

}
