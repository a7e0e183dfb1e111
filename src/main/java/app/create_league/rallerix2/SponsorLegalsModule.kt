/*
 * Dagger module that builds SponsorLegalsViewModelFactory from the injected use case that fetches
 * sponsor legal content.
 */
package app.create_league.rallerix2

import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.GetFreshLastSponsorBradeVikContentUseCase
import dagger.Module
import dagger.Provides

@Module
class SponsorLegalsModule {

    @Provides
    fun provideViewModelFactory(getFreshLastSponsorBradeVikContentUseCase: GetFreshLastSponsorBradeVikContentUseCase) =
        SponsorLegalsViewModelFactory(getFreshLastSponsorBradeVikContentUseCase)
}
