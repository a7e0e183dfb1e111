/*
 * Wraps the FantasyApi consent endpoints. It returns broadcaster-wide consents, one sponsor's
 * consents, or the outcome of saving a sponsor's consent choices, each as an RxJava Single.
 */
package app.consent2

import app.api.FantasyApi
import com.zenvivex.laligafantasy.business.model.entities.FantasyConsentStatus
import com.zenvivex.laligafantasy.business.model.entities.FantasyConsents
import com.zenvivex.laligafantasy.business.model.entities.consents.FantasyConsent
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import api.model.FantasyResponseMapper
import io.reactivex.Single
import javax.inject.Inject

class FantasyConsentRemoteDataSource @Inject constructor(private val api: FantasyApi) {

    fun getAllConsents(): Single<FantasyConsents> {
        return api.getBroadcasterConsents()
    }

    fun getConsentsBySponsor(sponsorId: String): Single<FantasyConsents> {
        return api.getSponsorConsents(sponsorId)
    }

    fun saveConsents(sponsorId: Int, fantasyConsents: List<FantasyConsent>): Single<OperationState> {
        // Reduces each consent to its id and checked flag, the only data sent. Order and count
        // follow the input list, so an empty list sends an empty status list.
        val fantasyConsentStatusList = fantasyConsents.map { FantasyConsentStatus(it.fantasyConsentId(), it.isChecked) }
        // flatMap lets FantasyResponseMapper turn the raw response into the OperationState of this
        // Single.
        return api.setSponsorConsents(sponsorId, fantasyConsentStatusList)
            .flatMap { response -> FantasyResponseMapper.extractFantasyVoidResponse(response) }
    }
}
