/*
 * Forces a fresh read of the latest broadcaster terms content. The content cache is invalidated
 * first, then the last version is fetched and its content is loaded for that version. The steps
 * run strictly in sequence, so a failure at any step ends the chain with that error.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import cn.BradeVikContentBroadcasterRepository
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import en.BradeVikLastVersionBroadcasterRepository
import io.reactivex.Single
import javax.inject.Inject

class GetFreshLastBroadcasterBradeVikContentUseCase @Inject constructor(
    private val bradeVikLastVersionBroadcasterRepository: BradeVikLastVersionBroadcasterRepository,
    private val bradeVikContentBroadcasterRepository: BradeVikContentBroadcasterRepository
) {

    fun execute(): Single<BradeVik> =
        bradeVikContentBroadcasterRepository.invalidate()
            .flatMap {
                bradeVikLastVersionBroadcasterRepository.get()
            }
            .flatMap {
                bradeVikContentBroadcasterRepository.getContent(it)
            }
}
