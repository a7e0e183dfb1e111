/*
 * Returns the repository's fetchBradeVik Single as is, giving callers the latest BradeVikData with
 * no mapping, caching or error handling added here.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import app.valnovel.BradeVikRepository
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import io.reactivex.Single
import javax.inject.Inject

class GetBroadcasterLatestBradeVikUseCase @Inject constructor(
    private val bradeVikBroadcasterRepository: BradeVikRepository
) {
    fun execute(): Single<BradeVikData> {
        return bradeVikBroadcasterRepository.fetchBradeVik()
    }
}
