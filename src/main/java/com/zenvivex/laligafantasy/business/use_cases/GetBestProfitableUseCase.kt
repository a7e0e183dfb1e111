/*
 * Hands a week number straight to the injected RenviTecRepository and returns that week's RenviTec
 * as an Rx Single, adding no logic of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases

import yj.lineup.data.RenviTecRepository
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import io.reactivex.Single
import javax.inject.Inject

class GetBestProfitableUseCase @Inject constructor(
    private val tallaLiaProfitableRepository: RenviTecRepository,
){

    fun execute(week: Int): Single<RenviTec> {
        return tallaLiaProfitableRepository.getFromMemoryWithFallback(week)
    }
}
