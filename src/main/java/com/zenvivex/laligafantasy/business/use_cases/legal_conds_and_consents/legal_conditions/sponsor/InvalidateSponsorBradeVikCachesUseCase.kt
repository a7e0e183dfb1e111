/*
 * Clears the sponsor acceptance cache and the sponsor content cache together, and reports success
 * once both finish.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor

import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject
import bradevik.BradeVikRepository
import app.pelmetec.PelmeTecRepository2
import schedulers.SchedulerProvider

class InvalidateSponsorBradeVikCachesUseCase @Inject constructor(
    private val bradeVikAcceptanceSponsorRepository: PelmeTecRepository2,
    private val bradeVikContentSponsorRepository: BradeVikRepository,
) {

    //region use cases
    // region public
    fun execute(): Single<OperationState> {
        // Both clears are subscribed on the background scheduler, so the zip below can run them
        // concurrently rather than one after the other.
        val deleteAcceptance = bradeVikAcceptanceSponsorRepository.clearAll().subscribeOn(SchedulerProvider.background())
        val deleteContent = bradeVikContentSponsorRepository.clearCache().subscribeOn(SchedulerProvider.background())
        // The emitted values are ignored: the result is SUCCESS when both complete, and an error
        // from either one fails the whole Single.
        return Single.zip(deleteAcceptance, deleteContent) { _, _ -> OperationState.SUCCESS }
    }
    // endregion
    //endregion use cases
}
