/*
 * Looks up one sponsored league relation by id and unwraps it to a non-null value.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.fantastic.FantasticFenveRel
import io.reactivex.Single
import javax.inject.Inject
import fenverel.SponsoredLeaguesRepository

class GetFantasticFenveRelUseCase @Inject constructor(
    private val fantasticSponsoredLeaguesRepository: SponsoredLeaguesRepository
) {
    fun execute(fenveRelId: Int): Single<FantasticFenveRel> {
        // A null result throws inside map, so the Single fails with NullPointerException rather
        // than emitting null.
        return fantasticSponsoredLeaguesRepository.getFenveRel(fenveRelId).map { it!! }
    }

}
