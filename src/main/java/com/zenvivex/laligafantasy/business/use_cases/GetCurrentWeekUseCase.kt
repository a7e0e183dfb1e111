/*
 * Delegates straight to WeekRepository.getCurrentWeek and returns its Week as an Rx Single, with
 * no caching or transformation here.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Week
import io.reactivex.Single
import javax.inject.Inject
import weeks.WeekRepository

class GetCurrentWeekUseCase @Inject constructor(
    private val weekRepository: WeekRepository
) {
    fun execute(): Single<Week> {
        return weekRepository.getCurrentWeek()
    }
}
