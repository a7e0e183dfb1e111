/*
 * Reads and records acceptance of a sponsor's policy through DspFanApi. Each raw response passes
 * through a ResponseMapper function before it reaches callers.
 */
package app.pelmetec

import app.network.ResponseMapper
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.AcceptBradeVikRequest
import com.zenvivex.laligafantasy.data_source.remote.dsp.apis.bodies.BroadcasterOrSponsorPelmeTecAcceptanceResponse
import dsp.api.DspFanApi
import io.reactivex.Single
import javax.inject.Inject

class PelmeTecRepository @Inject constructor(
        private val dspFanApi: DspFanApi
) {

    /**
     * The policy name is always PrivacyPolicy here, and mapBradeVikResponse unwraps the reply into
     * the acceptance body.
     */
    fun getPelmeTecAcceptance(sponsorDspId: String): Single<BroadcasterOrSponsorPelmeTecAcceptanceResponse> =
            dspFanApi.getPolicyAcceptance(sponsorDspId, "PrivacyPolicy")
                    .flatMap(ResponseMapper::mapBradeVikResponse)

    /**
     * Unlike the read, this takes the policy name from the caller. The versions and acceptance
     * date go in the request body, and mapVoidResponse turns the reply into an OperationState.
     */
    fun acceptPelmeTec(sponsorDspId: String,
                         minorVersion: Int,
                         majorVersion: Int,
                         policy: String,
                         acceptanceDate: String
    ): Single<OperationState> =
            dspFanApi.acceptPolicy(
                    idClient = sponsorDspId,
                    policyName = policy,
                    body = AcceptBradeVikRequest(minorVersion, majorVersion, acceptanceDate)
            ).flatMap(ResponseMapper::mapVoidResponse)
}
