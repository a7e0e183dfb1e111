/*
 * Returns whatever season LastSeasonLeaguesRepository.getLastSeason emits, unchanged, as the
 * current season; the repository alone decides which season that is.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.SeasonResponse
import io.reactivex.Single
import javax.inject.Inject
import season.LastSeasonLeaguesRepository

class GetCurrentSeasonUseCase @Inject constructor(
    private val solleRioRepository: LastSeasonLeaguesRepository,
){
    fun getCurrentSeason(): Single<SeasonResponse> {
        return solleRioRepository.getLastSeason()
    }
}
