/*
 * Singleton that answers whether a sponsor requirement of a given type is met and forwards
 * updates, delegating every network call to the remote source.
 */
package sponsor.requirement

import com.zenvivex.laligafantasy.business.model.entities.SponsorRequirement
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.SponsorRequirementType
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsorRequirementRepository @Inject constructor(
    private val remoteSource: RemoteSponsorRequirementSource,
) {

    fun isRequirementMet(sponsorRequirementType: SponsorRequirementType): Single<Boolean> {
        // The requirement counts as met when any fetched entry carries the same type; an empty
        // list yields false.
        return remoteSource.fetchRequirements(sponsorRequirementType).map { metRequirements ->
            metRequirements.any { it.type == sponsorRequirementType }
        }

    }

    fun updateRequirement(sponsorRequirementType: SponsorRequirementType, sponsorRequirement: SponsorRequirement): Single<OperationState> {
        return remoteSource.updateRequirement(sponsorRequirementType, sponsorRequirement)
    }
}
