/*
 * Fetches a sponsor's legal content after first clearing the content repository's cache. It looks
 * up the sponsor's latest version from the legal repository and passes that version to the content
 * lookup.
 */
package com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor

import com.zenvivex.laligafantasy.business.model.entities.BradeVik
import io.reactivex.Single
import bradevik.BradeVikRepository
import app.legal2.DspLegalRepository
import javax.inject.Inject

class GetFreshLastSponsorBradeVikContentUseCase @Inject constructor(
        private val bradeVikLastVersionSponsorRepository: DspLegalRepository,
        private val bradeVikContentSponsorRepository: BradeVikRepository
) {

    fun execute(sponsorDspId: String): Single<BradeVik> {
        // The value from clearCache is ignored. The version lookup starts only after the clear
        // succeeds.
        return bradeVikContentSponsorRepository.clearCache().flatMap {
            bradeVikLastVersionSponsorRepository.getBradeVikVersion(sponsorDspId)
        }.flatMap {
            // `it` is the version returned by the previous step.
            bradeVikContentSponsorRepository.getBradeVik(it, sponsorDspId)
        }
    }
}
