/*
 * Builds a SponsorViewModelFactory from the sponsor-loading use case, matching what the factory's
 * injected constructor receives.
 */
package app.league.sponsor

import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticSponsorsByLeagueDefinitionUseCase

class SponsorModule {

    fun provideViewModelFactory(
        getFantasticSponsorsByLeagueDefinitionUseCase: GetFantasticSponsorsByLeagueDefinitionUseCase
    ): SponsorViewModelFactory =
        SponsorViewModelFactory(getFantasticSponsorsByLeagueDefinitionUseCase)

}
