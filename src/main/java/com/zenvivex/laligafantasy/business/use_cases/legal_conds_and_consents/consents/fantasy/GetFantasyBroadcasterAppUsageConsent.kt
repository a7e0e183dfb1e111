/*
 * Picks one consent from the repository's full consent list and turns an empty list into an error,
 * so execute yields either one FantasyConsent or a failed Single.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.consents.fantasy

import app.consent2.FantasyConsentRepository
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.errors.FantasyElementNotFoundException
import io.reactivex.Single
import javax.inject.Inject

class GetFantasyBroadcasterAppUsageConsent @Inject constructor(
    private val fantasyConsentsRepository: FantasyConsentRepository
) {
    fun execute(): Single<FantasyConsent> {
        // Only the first element is kept, so with three consents the other two are dropped. With
        // none, the thrown FantasyElementNotFoundException ends the Single with onError.
        return fantasyConsentsRepository.getAllConsents()
            .map { fantasyBroadcasterConsents: List<FantasyConsent> ->
                fantasyBroadcasterConsents.firstOrNull()
                    ?: throw FantasyElementNotFoundException("${this.javaClass.simpleName} - execute() - No available Fantasy Broadcaster consents")
            }
    }
}
