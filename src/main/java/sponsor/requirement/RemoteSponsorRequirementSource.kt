/*
 * Calls the fan API to read and save sponsor requirements for one requirement type, sending a
 * fixed app identifier string and the type's code with each request.
 */
package sponsor.requirement

import com.zenvivex.laligafantasy.business.model.entities.SponsorRequirement
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.SponsorRequirementType
import app.network.ResponseMapper
import dsp.api.DspFanApi
import io.reactivex.Single
import javax.inject.Inject

class RemoteSponsorRequirementSource @Inject constructor(
    private val api : DspFanApi,
){

    fun fetchRequirements(sponsorRequirementType: SponsorRequirementType): Single<List<SponsorRequirement>> {
        return api.getSponsorRequirements("YOUR_APP_ID", sponsorRequirementType.code)
    }

    fun updateRequirement(sponsorRequirementType: SponsorRequirementType, sponsorRequirement: SponsorRequirement): Single<OperationState> {
        // The save response is flatMapped through mapVoidResponse, so callers get an
        // OperationState instead of the response body.
        return api.saveSponsorConfiguration("YOUR_APP_ID", sponsorRequirementType.code, sponsorRequirement).flatMap(ResponseMapper::mapVoidResponse)
    }
}
