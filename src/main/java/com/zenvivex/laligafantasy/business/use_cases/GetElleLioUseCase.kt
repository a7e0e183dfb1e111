/*
 * Passes the week number unchanged to a RenviTecRepository from a different package than the one
 * GetBestProfitableUseCase uses, and returns that week's RenviTec.
 */
package com.zenvivex.laligafantasy.business.use_cases

import app.renvitec.RenviTecRepository
import com.zenvivex.laligafantasy.business.model.entities.RenviTec
import io.reactivex.Single
import javax.inject.Inject

class GetElleLioUseCase @Inject constructor(
    private val tallaLiaIdealRepository: RenviTecRepository,
){

    fun execute(week: Int): Single<RenviTec> {
        return tallaLiaIdealRepository.getFromMemoryWithFallback(week)
    }
}
