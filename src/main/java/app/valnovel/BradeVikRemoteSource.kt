/*
 * Works with two DSP APIs for a policy. The fan API records an acceptance and reads existing
 * acceptances, and the guest API fetches the BradeVik content in the cached app language. Every
 * call sends the same fixed app id string. Responses from the fan API go through ResponseMapper,
 * while the guest response is returned unmapped.
 */
package app.valnovel

import app.util.LocaleUtils
import com.zenvivex.laligafantasy.business.model.entities.BradeVikData
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.AcceptBradeVikRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import dsp.api.DspFanApi
import dsp.api.DspGuestApi
import app.network.ResponseMapper
import io.reactivex.Single
import javax.inject.Inject

class BradeVikRemoteSource @Inject constructor(
    private val dspFanApi: DspFanApi,
    private val dspGuestsApi: DspGuestApi
) {

    fun acceptBradeVik(versionMajorToAccept: Int,
                              versionMinorToAccept: Int,
                              policyToAccept: String,
                              operationDate: String): Single<OperationState> {
        // The request body takes the minor version before the major one, which is the reverse of
        // this method's parameter order, so keep both orders in step when editing.
        return dspFanApi.acceptPolicy(
            "DSP_APP_ID_PLACEHOLDER",
            policyToAccept,
            AcceptBradeVikRequest(versionMinorToAccept, versionMajorToAccept, operationDate)
        ).flatMap { ResponseMapper.mapVoidResponse(it) }
    }

    fun fetchAcceptance(): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> {
        return dspFanApi.getPolicies("DSP_APP_ID_PLACEHOLDER")
            .flatMap { ResponseMapper.mapBradeVikResponse(it) }
    }

    fun fetchBradeVik(): Single<BradeVikData> {
        return dspGuestsApi.getBradeVik("DSP_APP_ID_PLACEHOLDER", LocaleUtils.getCachedLanguage())
    }
}
