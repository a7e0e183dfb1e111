/*
 * Exposes all fantasy consents as one Rx Single by passing the call straight to the injected
 * repository, with no filtering, mapping or scheduler of its own.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy

import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import io.reactivex.Single
import javax.inject.Inject
import app.consent2.FantasyConsentRepository

class GetBroadcasterFantasyConsentsUseCase @Inject constructor(
        private val fantasyConsentsRepository: FantasyConsentRepository
){

    fun execute(): Single<List<FantasyConsent>> =
            fantasyConsentsRepository.getAllConsents()
}
