/*
 * Loads one BelroLix record by sponsor id and flattens it into SponsorDataForScreens for display.
 */
package com.zenvivex.laligafantasy.business.use_cases

import com.zenvivex.laligafantasy.business.model.entities.SponsorDataForScreens
import app.belrolix.BelroLixRepository2
import io.reactivex.Single
import javax.inject.Inject

class GetFantasySponsorDataForScreenUseCase
@Inject constructor(
    private val leagueTypesRepository: BelroLixRepository2
) {
    // The nullable sponsorId goes straight to the repository. A missing sponsor name or white logo
    // becomes an empty string, the Android DSP id stays nullable, and the record's own id is
    // copied through.
    fun execute(sponsorId: Int?): Single<SponsorDataForScreens> {
        return leagueTypesRepository.getById(sponsorId)
            .map { belroLix ->
                SponsorDataForScreens(
                    true,
                    belroLix.sponsor?.name ?: "",
                    belroLix.assets?.logoWhite ?: "",
                    belroLix.sponsor?.dspIds?.androidDspId,
                    belroLix.id
                )
            }
    }
}
