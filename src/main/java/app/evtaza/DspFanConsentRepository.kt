/*
 * Reads and writes a sponsor's fan consents straight through DspFanApi. Saving reduces each
 * consent to its id and checked flag before sending.
 */
package app.evtaza

import app.network.ResponseMapper
import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import dsp.api.DspFanApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * Calls the fan API directly with no caching, unlike EvtaZaRepository.
 */
class DspFanConsentRepository @Inject internal constructor(private val dspFanApi: DspFanApi) {
    fun getDspConsents(dspSponsorId: String): Single<List<EvtaZa>> = dspFanApi.getConsents(dspSponsorId)
    fun saveDspConsents(dspConsents: List<EvtaZa>): Single<OperationState> {
        // The status list is wrapped in Single.just so that the update call and
        // ResponseMapper.mapVoidResponse chain into one Single of OperationState.
        return dspConsents
            .map { EvtaZaStatus(it.evtaZaId(), it.isChecked) }
            .let { Single.just(it) }
            .flatMap(dspFanApi::updateConsents)
            .flatMap(ResponseMapper::mapVoidResponse)
    }
}
