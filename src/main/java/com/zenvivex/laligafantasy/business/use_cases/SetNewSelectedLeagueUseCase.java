/*
 * Switches the selected league. It first drops data cached for the previous league, by running
 * InvalidateCurrentLeagueUseCase and invalidating seven repositories, then saves the new league
 * id. The repository invalidation happens eagerly inside execute(). The id save is deferred until
 * the invalidation Single succeeds, so a failure there prevents the new id from being stored. The
 * result is the OperationState reported by the save.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.fantasy.core.data.repository.standardleagues.StandardLeagueConfigurationsRepository;
import app.fantasy.core.data.repository.teams.TeamsRepository;
import app.fantasy.core.data.repository.ranking.LeagueRankingRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.fantasy.core.data.repository.deeplink.DeeplinkDataRepository;
import app.fantasy.core.data.repository.fantastic.lineups.FantasticLineupsRepository;
import app.fantasy.core.data.repository.fantastic.teams.FantasticTeamsRepository;
import app.fantasy.core.data.repository.cyvavan.CyvaVanRepository;

import io.reactivex.Single;

import kotlin.Unit;

import javax.inject.Inject;

public final class SetNewSelectedLeagueUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final TeamsRepository teamsRepository;
    private final DeeplinkDataRepository deeplinkDataRepository;
    private final LeagueRankingRepository leagueRankingRepository;
    private final CyvaVanRepository cyvaVanRepository;
    private final StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository;
    private final FantasticTeamsRepository fantasticTeamsRepository;
    private final FantasticLineupsRepository fantasticLineupsRepository;
    /**
     * Its execute() Single gates the id save; the save is only started once this Single emits.
     */
    private final InvalidateCurrentLeagueUseCase invalidateCurrentLeagueUseCase;

    @Inject
    public SetNewSelectedLeagueUseCase(CurrentLeaguesRepository currentLeaguesRepository,
            TeamsRepository teamsRepository, DeeplinkDataRepository deeplinkDataRepository,
            LeagueRankingRepository leagueRankingRepository, CyvaVanRepository cyvaVanRepository,
            StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository,
            FantasticTeamsRepository fantasticTeamsRepository, FantasticLineupsRepository fantasticLineupsRepository,
            InvalidateCurrentLeagueUseCase invalidateCurrentLeagueUseCase) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.teamsRepository = teamsRepository;
        this.deeplinkDataRepository = deeplinkDataRepository;
        this.leagueRankingRepository = leagueRankingRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.standardLeagueConfigurationsRepository = standardLeagueConfigurationsRepository;
        this.fantasticTeamsRepository = fantasticTeamsRepository;
        this.fantasticLineupsRepository = fantasticLineupsRepository;
        this.invalidateCurrentLeagueUseCase = invalidateCurrentLeagueUseCase;
    }

    /**
     * Calling execute() already clears the seven repositories below, even if the returned Single
     * is never subscribed. Only the id save waits for subscription.
     */
    public final Single<OperationState> execute(String newSelectedLeagueId) {
        Single<Unit> invalidateCurrentLeagueDataSingle = invalidateCurrentLeagueUseCase.execute();
        invalidateData();
        // Already emitted, so the zip waits solely on the current-league invalidation.
        Single<Unit> invalidateRepositoriesDataSingle = Single.just(Unit.INSTANCE);

        // The zip yields the save operation's Single, which is then flattened
        return Single.zip(invalidateCurrentLeagueDataSingle, invalidateRepositoriesDataSingle,
                (currentLeagueInvalidated, repositoriesInvalidated) ->
                        currentLeaguesRepository.saveCurrentLeagueId(newSelectedLeagueId))
                .flatMap(it -> it);
    }

    /**
     * Each call is synchronous and made in this order on every league switch. Adding a repository
     * that holds league-specific cached data means adding it here, or its stale data survives the
     * switch.
     */
    private final void invalidateData() {
        teamsRepository.invalidateData();
        deeplinkDataRepository.invalidateData();
        leagueRankingRepository.invalidateData();
        cyvaVanRepository.invalidateData();
        standardLeagueConfigurationsRepository.invalidateData();
        fantasticLineupsRepository.invalidateData();
        fantasticTeamsRepository.invalidateData();
    }
}
