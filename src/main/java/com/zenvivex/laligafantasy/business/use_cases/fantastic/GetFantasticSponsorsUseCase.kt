/*
 * Hands back the sponsor repository's getOrFetch Single unchanged, with no filtering and no
 * scheduler set, so the caller decides where it subscribes.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticSponsor
import app.sponsor.SponsorRepository
import io.reactivex.Single
import javax.inject.Inject

class GetFantasticSponsorsUseCase @Inject constructor(
    private val fantasticSponsorsRepository: SponsorRepository
) {
    fun execute(): Single<List<FantasticSponsor>> = fantasticSponsorsRepository.getOrFetch()

}
