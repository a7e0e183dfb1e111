/*
 * Builds a FantasticFenveRelViewModelFactory from the five use cases the sponsor detail view model
 * depends on, which SponsorDetailFragment then receives through injection. It adds no logic and
 * passes each argument straight through.
 */
package app.create_league.sponsor_detail

import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
import com.zenvivex.laligafantasy.business.use_cases.UserActionsUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase
import com.zenvivex.laligafantasy.business.use_cases.fantastic.JoinTorneRoUseCase
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase

class SponsorDetailViewModelFactoryProvider {

    fun createViewModelFactory(
        getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase: GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase,
        hasLastSponsorBradeVikAcceptedUseCase: HasLastSponsorBradeVikAcceptedUseCase,
        joinTorneRoUseCase: JoinTorneRoUseCase,
        userActionsUseCase: UserActionsUseCase,
        saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase: SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
    ): FantasticFenveRelViewModelFactory{
        // Arguments go by position in the same order as the parameters; each has its own type, so
        // a swap in this list fails to compile rather than wiring the wrong use case.
        return FantasticFenveRelViewModelFactory(
            getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase,
            hasLastSponsorBradeVikAcceptedUseCase,
            joinTorneRoUseCase,
            userActionsUseCase,
            saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase
        )
    }

}
