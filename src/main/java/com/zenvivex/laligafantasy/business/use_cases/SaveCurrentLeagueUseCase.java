/*
 * Switches the current league. saveCurrentLeague first tells seven league-dependent repositories
 * to clear their data, then asks CurrentLeaguesRepository to store the new league id, and returns
 * that call's OperationState Single. The clearData calls run inside the method call itself, before
 * the Single is returned and not when it is subscribed. So they take place even if the caller
 * never subscribes or the save later fails.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.model.enums.OperationState;

import app.core.data.source.repository.configurations.StandardLeagueConfigurationsRepository;
import app.core.data.source.repository.teams.TeamsRepository;
import app.core.data.source.repository.branch.BranchRepository;
import app.core.data.source.repository.ranking.LeagueRankingRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.fantastic.lineups.FantasticLineupsRepository;
import app.core.data.source.repository.fantastic.teams.FantasticTeamsRepository;
import app.core.data.source.repository.favorites.FavoritePlayersRepository;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * This use case clears the cached data of the previous league before saving the new current league.
 */
public final class SaveCurrentLeagueUseCase {
    private final CurrentLeaguesRepository currentLeaguesRepository;
    private final TeamsRepository teamsRepository;
    private final BranchRepository branchRepository;
    private final LeagueRankingRepository leagueRankingRepository;
    private final FavoritePlayersRepository cyvaVanRepository;
    private final StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository;
    private final FantasticTeamsRepository fantasticTeamsRepository;
    private final FantasticLineupsRepository fantasticLineupsRepository;

    /**
     * Eight repositories are injected. All except CurrentLeaguesRepository are used only for their
     * clearData call.
     */
    @Inject
    public SaveCurrentLeagueUseCase(
            CurrentLeaguesRepository currentLeaguesRepository,
            TeamsRepository teamsRepository,
            BranchRepository branchRepository,
            LeagueRankingRepository leagueRankingRepository,
            FavoritePlayersRepository cyvaVanRepository,
            StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository,
            FantasticTeamsRepository fantasticTeamsRepository,
            FantasticLineupsRepository fantasticLineupsRepository
    ) {
        this.currentLeaguesRepository = currentLeaguesRepository;
        this.teamsRepository = teamsRepository;
        this.branchRepository = branchRepository;
        this.leagueRankingRepository = leagueRankingRepository;
        this.cyvaVanRepository = cyvaVanRepository;
        this.standardLeagueConfigurationsRepository = standardLeagueConfigurationsRepository;
        this.fantasticTeamsRepository = fantasticTeamsRepository;
        this.fantasticLineupsRepository = fantasticLineupsRepository;
    }

    /**
     * Any value the clearData calls return is ignored. An exception thrown by one of them stops
     * the method before the later clears and before setCurrentLeague.
     */
    public Single<OperationState> saveCurrentLeague(String leagueId) {
        // Clear previously cached data
        teamsRepository.clearData();
        branchRepository.clearData();
        leagueRankingRepository.clearData();
        cyvaVanRepository.clearData();
        standardLeagueConfigurationsRepository.clearData();
        fantasticLineupsRepository.clearData();
        fantasticTeamsRepository.clearData();

        // This is the only call whose result is returned. The league id goes to the repository
        // unchanged, with no null or empty check here.
        return currentLeaguesRepository.setCurrentLeague(leagueId);
    }
}
