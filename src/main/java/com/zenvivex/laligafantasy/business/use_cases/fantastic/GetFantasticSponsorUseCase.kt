/*
 * Fetches one sponsor by id, handing the nullable id straight to the repository with no scheduler,
 * mapping or error handling added.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import app.sponsor.SponsorRepository
import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import io.reactivex.Single
import javax.inject.Inject

class GetFantasticSponsorUseCase @Inject constructor(
    private val fantasticSponsorsRepository: SponsorRepository
) {
    fun execute(fantasticSponsorId: Int?): Single<FantasticSponsor> {
        return fantasticSponsorsRepository.findSponsorById(fantasticSponsorId)
    }
}
