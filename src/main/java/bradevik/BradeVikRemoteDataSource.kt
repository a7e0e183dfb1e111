/*
 * Fetches a sponsor's BradeVik for a given version from the guest API, passing the version's major
 * and minor numbers plus a language-dependent key.
 */
package bradevik

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.DspBradeVikVersion
import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import dsp.api.DspGuestApi
import io.reactivex.Single
import javax.inject.Inject

class BradeVikRemoteDataSource @Inject constructor(
        private val dspGuestsApi: DspGuestApi
) {

    /**
     * The key is "PrivacyPolicy_" followed by the cached language, so a cached language of "en"
     * gives "PrivacyPolicy_en".
     */
    private fun privacyPolicyKey() = String.format("%s_%s", "PrivacyPolicy", LocaleUtils.getCachedLanguage())

    fun getBradeVik(sponsorDspId: String, version: DspBradeVikVersion): Single<BradeVik> {
        return dspGuestsApi.getBradeVikForVersion(sponsorDspId, version.majorVersion, version.minorVersion, privacyPolicyKey())
    }

}
