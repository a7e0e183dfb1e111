/*
 * Asks the guest API for a sponsor's DspBradeVikVersion, sending the sponsor id together with a
 * key built from the current country.
 */
package app.legal2

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import dsp.api.DspGuestApi
import io.reactivex.Single
import javax.inject.Inject

class DspLegalRemoteDataSource @Inject constructor(
        private val dspGuestsApi: DspGuestApi
) {

    fun fetchBradeVikVersion(sponsorDspId: String): Single<DspBradeVikVersion> {
        return dspGuestsApi.getBradeVikVersion(sponsorDspId, buildPrivacyPolicyKey())
    }

    /**
     * The key is rebuilt on every call, so a country value of ES would give PrivacyPolicy_ES.
     */
    private fun buildPrivacyPolicyKey(): String {
        return String.format("%s_%s", "PrivacyPolicy", LocaleUtils.getCountry2())
    }

}
