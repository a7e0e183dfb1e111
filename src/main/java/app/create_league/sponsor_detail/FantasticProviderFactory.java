package app.create_league.sponsor_detail;

import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserActionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.JoinTorneRoUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase;

import yo.c_2;
import yo.e_2;

/**
 * Builds the sponsored-league view-model factory through the host.
 */
public final class FantasticProviderFactory implements c_2<FantasticFenveRelViewModelFactory> {


    /**
     * The five use cases are passed to the host in the order received. Nothing is cached, so each
     * call builds a new factory.
     */
    public static FantasticFenveRelViewModelFactory provideFantasticFenveRelViewModelFactory2(SponsorDetailViewModelFactoryProvider host, GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase, HasLastSponsorBradeVikAcceptedUseCase hasLastSponsorBradeVikAcceptedUseCase, JoinTorneRoUseCase joinTorneRoUseCase, UserActionsUseCase userActionsUseCase, SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase) {
        return e_2.e(host.createViewModelFactory(getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase, hasLastSponsorBradeVikAcceptedUseCase, joinTorneRoUseCase, userActionsUseCase, saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase));
    }
}
