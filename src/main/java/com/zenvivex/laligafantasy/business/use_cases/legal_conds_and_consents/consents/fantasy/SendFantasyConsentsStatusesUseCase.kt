/*
 * Hands a sponsor id and a list of consents to the repository's saveConsents and returns its
 * OperationState Single without change.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy

import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import io.reactivex.Single
import javax.inject.Inject

class SendFantasyConsentsStatusesUseCase @Inject constructor(
    private val fantasyConsentsRepository: FantasyConsentRepository
) {
    /**
     * sponsorId is an Int here, while the sponsor consent query takes a String, so callers must
     * convert between the two.
     */
    fun execute(sponsorId: Int, fantasyConsents: List<FantasyConsent>): Single<OperationState> {
        return fantasyConsentsRepository.saveConsents(sponsorId, fantasyConsents)
    }
}
