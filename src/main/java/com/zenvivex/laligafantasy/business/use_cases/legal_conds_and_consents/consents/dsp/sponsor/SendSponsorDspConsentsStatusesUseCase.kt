/*
 * Sends a user's consent statuses for a sponsor to the remote side. It then writes the same list
 * into the status cache, keyed by the current user's id and the sponsor's id, and hands back the
 * state from that cache write three seconds later.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.dsp.sponsor

import app.evtaza.EvtaZaRepository2
import app.user.repo.UserRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SendSponsorDspConsentsStatusesUseCase @Inject constructor(
  private val dspConsentsStatusesSponsorRepository: EvtaZaRepository2,
  private val userRepository: UserRepository,
) {

  private fun saveSponsorDspConsentsStatusesInCache(
    sponsorDspId: String, postedConsents: List<EvtaZa>,
  ): Single<OperationState> = userRepository
    .getCurrentUser()
    .flatMap { user ->
      // Stores the posted statuses for the current user
      dspConsentsStatusesSponsorRepository.saveConsents(
        dspUserId = user.dspUserId,
        dspSponsorId = sponsorDspId,
        sponsorDspConsentsStatuses = postedConsents,
      )
    }

  fun execute(
    sponsorDspId: String,
    dspConsents: List<EvtaZa>,
  ): Single<OperationState> {
    // An empty list posts and caches nothing and emits SUCCESS at once, without the delay. The
    // post's own result is ignored, and a failed post leaves the cache unchanged.
    return if (dspConsents.isNotEmpty()) dspConsentsStatusesSponsorRepository.saveRemoteConsents(
      dspConsents
    )
      .flatMap {
        saveSponsorDspConsentsStatusesInCache(
          sponsorDspId = sponsorDspId,
          postedConsents = dspConsents,
        )
      }.delay(3L, TimeUnit.SECONDS)
    else Single.just(OperationState.SUCCESS)
  }
}
