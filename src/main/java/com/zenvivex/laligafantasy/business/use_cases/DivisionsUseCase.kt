/*
 * Passes the current-month request straight to DivisionsRepository, with no mapping, caching or
 * error handling of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.Month
import divisions.DivisionsRepository
import io.reactivex.Single
import javax.inject.Inject

class DivisionsUseCase @Inject constructor(
    private val divisionsRepository: DivisionsRepository,
) {

    fun getCurrentMonth(): Single<Month> =
        divisionsRepository.getCurrentMonth()

}
