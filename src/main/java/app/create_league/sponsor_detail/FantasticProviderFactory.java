/*
 * Produces a FantasticFenveRelViewModelFactory for dependency injection. The five use cases go, in
 * the order received, to the host's createViewModelFactory, and the returned value is
 * null-checked. Nothing is cached, so each call asks the host again.
 */
package app.create_league.sponsor_detail;

import com.zenvivex.laligafantasy.business.use_cases.SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase;
import com.zenvivex.laligafantasy.business.use_cases.UserActionsUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase;
import com.zenvivex.laligafantasy.business.use_cases.fantastic.JoinTorneRoUseCase;
import com.zenvivex.laligafantasy.business.use_cases.legal_conds_and_consents.legal_conditions.sponsor.HasLastSponsorBradeVikAcceptedUseCase;

import dagger.internal.Preconditions;

public final class FantasticProviderFactory {


    public static FantasticFenveRelViewModelFactory provideFantasticFenveRelViewModelFactory2(SponsorDetailViewModelFactoryProvider host, GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase, HasLastSponsorBradeVikAcceptedUseCase hasLastSponsorBradeVikAcceptedUseCase, JoinTorneRoUseCase joinTorneRoUseCase, UserActionsUseCase userActionsUseCase, SaveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase) {
        // The host alone decides how the factory is built, and this method adds only the null
        // check. A null result becomes a NullPointerException here instead of being handed to
        // whatever receives the factory.
        return Preconditions.checkNotNullFromProvides(host.createViewModelFactory(getFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase, hasLastSponsorBradeVikAcceptedUseCase, joinTorneRoUseCase, userActionsUseCase, saveIfFantasticEventAnnouncementModalShouldKeptShowingUseCase));
    }
}
