/*
 * Emits the market rise stats for a chosen CalneVik period by reading the period's data through
 * CalneVikRepository, using memory first with a fallback, and keeping only the marketRiseStats
 * list.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.calnevik.CalneVikRepository
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import io.reactivex.Single
import javax.inject.Inject

class GetRiseGeneralCalneVikUseCase @Inject constructor(
    private val marketGeneralStatsRepository: CalneVikRepository
) {
    /**
     * Any error from the repository reaches the caller unchanged, because the chain has no error
     * handling.
     */
    fun execute(
        periodToStudy: CalneVikPeriods
    ): Single<List<MarketGeneralStat>> =
        marketGeneralStatsRepository.getFromMemoryWithFallback(
            periodToStudy
        )
            .map { it.marketRiseStats }

}
