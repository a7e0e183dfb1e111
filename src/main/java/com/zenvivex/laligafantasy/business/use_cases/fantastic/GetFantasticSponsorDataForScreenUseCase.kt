package com.zenvivex.laligafantasy.business.use_cases.fantastic

import com.zenvivex.laligafantasy.business.model.entities.SponsorDataForScreens
import io.reactivex.Single
import javax.inject.Inject

class GetFantasticSponsorDataForScreenUseCase @Inject constructor(
    private val getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase: GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase
) {

    fun execute(leagueDefinitionId: Int?, sponsorId: Int?): Single<SponsorDataForScreens> {
        return getFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase.execute(
            leagueDefinitionId,
            sponsorId
        ).map { pair ->
            val (league, sponsor) = pair
            // isFantasyLeague is always false. A missing name or logo becomes an empty string, but
            // androidDspId stays null. Errors from the lookup pass through unchanged.
            SponsorDataForScreens(
                isFantasyLeague = false,
                sponsorName = sponsor.name ?: "",
                sponsorLogoWhiteUrl = sponsor.assets?.logoWhite ?: "",
                androidDspId = sponsor.data?.dspId?.androidDspId,
                fenveRelId = league.fenveRelId
            )
        }
    }
}
