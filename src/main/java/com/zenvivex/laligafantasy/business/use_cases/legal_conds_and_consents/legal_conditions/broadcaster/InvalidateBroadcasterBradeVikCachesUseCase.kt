/*
 * Clears the broadcaster terms content and acceptance caches together, running both invalidations
 * concurrently on the io scheduler. Their results are discarded. The Single emits SUCCESS only
 * after both succeed, and if either fails, that error is passed on instead of any OperationState.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.broadcaster

import an.BradeVikAcceptanceBroadcasterRepository
import cn.BradeVikContentBroadcasterRepository
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class InvalidateBroadcasterBradeVikCachesUseCase @Inject constructor(
    private val bradeVikContentBroadcasterRepository: BradeVikContentBroadcasterRepository,
    private val bradeVikAcceptanceBroadcasterRepository: BradeVikAcceptanceBroadcasterRepository
) {

    fun execute(): Single<OperationState> =
        Single.zip(
            bradeVikContentBroadcasterRepository
                .invalidate()
                .subscribeOn(Schedulers.io()),
            bradeVikAcceptanceBroadcasterRepository
                .invalidate()
                .subscribeOn(Schedulers.io())
        ) { _, _ ->
            OperationState.SUCCESS
        }
}
