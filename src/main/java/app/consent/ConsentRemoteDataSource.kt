/*
 * Reads consent lists from the fan or guest API and sends granted states back through the fan API.
 * Guest calls add the cached language from LocaleUtils. Updates reduce each entry to its id and a
 * granted flag before sending.
 */
package app.consent

import com.zenvivex.laligafantasy.business.model.entities.EvtaZaStatus
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import app.network.ResponseMapper
import app.util.LocaleUtils
import dsp.api.DspFanApi
import dsp.api.DspGuestApi
import io.reactivex.Single
import javax.inject.Inject

class ConsentRemoteDataSource @Inject constructor(
    private val guestsApi: DspGuestApi,
    private val fanApi: DspFanApi
) {

    fun fetchFanConsents(): Single<List<EvtaZa>> = fanApi.getConsents("YOUR_DSP_CLIENT_ID")
    fun fetchAllFanConsents(): Single<List<EvtaZa>> = fanApi.getAllConsents()

    /**
     * Both guest calls read the cached language when the method is called, so a language change
     * affects only later calls.
     */
    fun fetchGuestConsents(): Single<List<EvtaZa>> = guestsApi.getConsentsByLanguageAndClient(LocaleUtils.getCachedLanguage(), "YOUR_DSP_CLIENT_ID")
    fun fetchAllGuestConsents(): Single<List<EvtaZa>> = guestsApi.getDefaultConsents(LocaleUtils.getCachedLanguage())

    fun updateConsents(
        consents: List<EvtaZa>
    ): Single<OperationState> = consents.map {
        // A null isGranted is sent as false, because only a true value passes the equality check.
        EvtaZaStatus(
            it.id,
            it.isGranted == true
        )
    }.let {
        // The update response goes through ResponseMapper.mapVoidResponse to become an
        // OperationState.
        fanApi.updateConsents(it)
            .flatMap { ResponseMapper.mapVoidResponse(it) }
    }
}
