/*
 * Thin wrapper over SponsorRequirementRepository that lets callers check whether a sponsor
 * requirement type is met and record a requirement for it, passing arguments and results through
 * unchanged.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.SponsorRequirement
import com.zenvivex.laligafantasy.business.model.enums.OperationState
import com.zenvivex.laligafantasy.business.model.enums.SponsorRequirementType
import io.reactivex.Single
import javax.inject.Inject
import sponsor.requirement.SponsorRequirementRepository

class SponsorRequirementsUseCase @Inject constructor(
    private val sponsorRequirementsRepository: SponsorRequirementRepository
) {
    fun hasMetRequirement(sponsorRequirementType: SponsorRequirementType): Single<Boolean> {
        return sponsorRequirementsRepository.isRequirementMet(sponsorRequirementType)
    }

    /**
     * Returns the repository's OperationState as is; no hasMetRequirement check is made before the
     * update.
     */
    fun meetRequirement(
        sponsorRequirementType: SponsorRequirementType,
        sponsorRequirement: SponsorRequirement
    ): Single<OperationState> {
        return sponsorRequirementsRepository.updateRequirement(
            sponsorRequirementType, sponsorRequirement
        )
    }
}
