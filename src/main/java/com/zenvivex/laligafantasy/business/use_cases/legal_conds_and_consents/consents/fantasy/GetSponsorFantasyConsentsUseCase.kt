/*
 * Passes a sponsor id straight to the consent repository and returns its Single unchanged, so
 * filtering, empty results and errors are whatever getConsentsBySponsor produces.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy

import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import io.reactivex.Single
import javax.inject.Inject

class GetSponsorFantasyConsentsUseCase @Inject constructor(
    private val fantasyConsentsRepository: FantasyConsentRepository
) {
    fun execute(sponsorId: String): Single<List<FantasyConsent>> {
        return fantasyConsentsRepository.getConsentsBySponsor(sponsorId)
    }
}
