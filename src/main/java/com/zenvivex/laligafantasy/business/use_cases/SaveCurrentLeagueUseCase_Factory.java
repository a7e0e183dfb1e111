/*
 * Lets dagger build SaveCurrentLeagueUseCase from eight javax.inject Providers, one for each
 * repository the use case clears or writes. create wraps the Providers in a new factory. get pulls
 * one instance from each Provider and passes them to newInstance, which calls the constructor
 * directly. The fields, the constructor, create and newInstance all list the dependencies in the
 * use case constructor's order, starting with CurrentLeaguesRepository. All eight types are
 * distinct, so a mismatched order fails to compile rather than wiring the wrong repository. Any
 * reordering of the use case constructor must be mirrored in each of these places.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.configurations.StandardLeagueConfigurationsRepository;
import app.core.data.source.repository.teams.TeamsRepository;
import app.core.data.source.repository.branch.BranchRepository;
import app.core.data.source.repository.ranking.LeagueRankingRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import app.core.data.source.repository.fantastic.lineups.FantasticLineupsRepository;
import app.core.data.source.repository.fantastic.teams.FantasticTeamsRepository;
import app.core.data.source.repository.favorites.FavoritePlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCurrentLeagueUseCase_Factory implements Factory<SaveCurrentLeagueUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<LeagueRankingRepository> leagueRankingRepositoryProvider;

  /**
   * Provider for the FavoritePlayersRepository that the use case stores as cyvaVanRepository.
   */
  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider;

  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  /**
   * Only stores the eight Providers without calling them, so no repository is obtained until get
   * runs.
   */
  public SaveCurrentLeagueUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.standardLeagueConfigurationsRepositoryProvider = standardLeagueConfigurationsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
  }

  @Override
  public SaveCurrentLeagueUseCase get() {
    // Each call asks all eight Providers for a value, in constructor order, and returns a new use
    // case. Whether the repositories are shared between calls depends on how each Provider was
    // bound.
    return newInstance(currentLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), branchRepositoryProvider.get(), leagueRankingRepositoryProvider.get(), cyvaVanRepositoryProvider.get(), standardLeagueConfigurationsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the Providers in the same order as the constructor and returns a
   * new factory around them.
   */
  public static SaveCurrentLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider) {
    return new SaveCurrentLeagueUseCase_Factory(currentLeaguesRepositoryProvider, teamsRepositoryProvider, branchRepositoryProvider, leagueRankingRepositoryProvider, cyvaVanRepositoryProvider, standardLeagueConfigurationsRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider);
  }

  /**
   * Builds the use case from repositories that are already resolved, bypassing the Providers. The
   * same argument order applies.
   */
  public static SaveCurrentLeagueUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository, TeamsRepository teamsRepository,
      BranchRepository branchRepository, LeagueRankingRepository leagueRankingRepository,
      FavoritePlayersRepository cyvaVanRepository,
      StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository,
      FantasticTeamsRepository fantasticTeamsRepository,
      FantasticLineupsRepository fantasticLineupsRepository) {
    return new SaveCurrentLeagueUseCase(currentLeaguesRepository, teamsRepository, branchRepository, leagueRankingRepository, cyvaVanRepository, standardLeagueConfigurationsRepository, fantasticTeamsRepository, fantasticLineupsRepository);
  }
}
