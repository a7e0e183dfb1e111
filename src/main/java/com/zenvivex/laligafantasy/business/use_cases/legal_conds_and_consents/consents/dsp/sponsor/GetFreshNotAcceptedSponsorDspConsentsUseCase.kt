/*
 * Finds the sponsor consents the current user has not yet accepted. It first runs the cache
 * invalidation use case, then reads the current user, then loads the sponsor's consent contents
 * and the user's consent statuses side by side, and keeps each content whose id has no checked
 * status.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor

import app.evtaza.EvtaZaRepository
import app.evtaza.EvtaZaRepository2
import app.user.repo.UserRepository
import schedulers.SchedulerProvider
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class GetFreshNotAcceptedSponsorDspConsentsUseCase @Inject constructor(
  private val userRepository: UserRepository,
  private val dspConsentsContentsSponsorRepository: EvtaZaRepository,
  private val dspConsentsStatusesSponsorRepository: EvtaZaRepository2,
  private val invalidateSponsorConsentsCachesUseCase: InvalidateSponsorDspConsentsCachesUseCase,
) {

  fun execute(
    dspSponsorId: String
  ): Single<List<EvtaZa>> = invalidateSponsorConsentsCachesUseCase
    .execute()
    .flatMap {
      userRepository
        .getCurrentUser()
        .flatMap { user ->
          Single.zip(
            dspConsentsContentsSponsorRepository.getConsents(dspSponsorId)
              .subscribeOn(SchedulerProvider.io()),
            dspConsentsStatusesSponsorRepository.getDspConsents(
              dspUserId = user.dspUserId,
              dspSponsorId = dspSponsorId
            ).subscribeOn(SchedulerProvider.io()),
            BiFunction<List<EvtaZa>, List<EvtaZa>, List<EvtaZa>> { consentsContents:
                                                                               List<EvtaZa>,
                                                                               consentsStatuses:
                                                                               List<EvtaZa>,
              ->
              val acceptedConsentIds = consentsStatuses
                .filter { it.isChecked }
                .map { it.evtaZaId() }

              // Contents with no status at all stay in the list. For example, contents A, B and C,
              // with A checked and B unchecked, give B and C.
              consentsContents.filter {
                it.evtaZaId() !in acceptedConsentIds
              }
            }
          )
        }
    }
}
