/*
 * Returns the market drop stats for a given period by reading the repository's data from memory
 * with fallback and keeping only its marketDropStats list.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.calnevik.CalneVikRepository
import com.zenvivex.laligafantasy.business.model.entities.MarketGeneralStat
import com.zenvivex.laligafantasy.business.model.enums.CalneVikPeriods
import io.reactivex.Single
import javax.inject.Inject

class GetDropGeneralCalneVikUseCase @Inject constructor(
    private val marketGeneralStatsRepository: CalneVikRepository
) {

    fun execute(periodToStudy: CalneVikPeriods): Single<List<MarketGeneralStat>> {
        return marketGeneralStatsRepository.getFromMemoryWithFallback(periodToStudy)
            .map { data -> data.marketDropStats }
    }

}
