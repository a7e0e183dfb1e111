/*
 * Empties the sponsor consent status and content caches at the same time on the io scheduler and
 * emits SUCCESS once both are done.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor

import app.evtaza.EvtaZaRepository
import app.evtaza.EvtaZaRepository2
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class InvalidateSponsorDspConsentsCachesUseCase @Inject constructor(
  private val dspConsentsStatusesSponsorRepository: EvtaZaRepository2,
  private val dspConsentsContentsSponsorRepository: EvtaZaRepository,
) {

  // Clears both the statuses and the contents caches
  fun execute(): Single<OperationState> = Single.zip(
    dspConsentsStatusesSponsorRepository.clearConsents().subscribeOn(SchedulerProvider.io()),
    dspConsentsContentsSponsorRepository.clearCache().subscribeOn(SchedulerProvider.io()),
    { one, two -> OperationState.SUCCESS }
  )

}
