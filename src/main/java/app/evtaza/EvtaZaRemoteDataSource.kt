/*
 * Fetches a sponsor's consent list from the guest API, sending the language that LocaleUtils has
 * cached when the call is made.
 */
package app.evtaza

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.consents.EvtaZa
import dsp.api.DspGuestApi
import io.reactivex.Single
import javax.inject.Inject

class EvtaZaRemoteDataSource @Inject constructor(
    private val dspGuestsApi: DspGuestApi
) {

    fun fetchConsents(dspSponsorId: String): Single<List<EvtaZa>> {
        return dspGuestsApi.getClientConsents(LocaleUtils.getCachedLanguage(), dspSponsorId)
    }
}
