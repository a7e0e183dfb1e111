/*
 * Builds SetNewSelectedLeagueUseCase instances for Dagger from nine providers, one per constructor
 * dependency of the use case. The constructor and create only store the providers, so no
 * repository or use case is obtained until get runs. get then pulls one value from each provider
 * and hands them, in constructor order, to newInstance, which calls the use case constructor. Each
 * call to get yields a separate use case object; whether the dependencies inside it are shared
 * depends on how each provider is bound.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import core.app.domain.data.repositories.deeplinks.DeeplinkDataRepository;
import core.app.domain.data.repositories.fantastic.lineups.FantasticLineupsRepository;
import core.app.domain.data.repositories.fantastic.teams.FantasticTeamsRepository;
import core.app.domain.data.repositories.favorites.FavoritePlayersRepository;
import core.app.domain.data.repositories.leagueconfigurations.StandardLeagueConfigurationsRepository;
import core.app.domain.data.repositories.ranking.LeagueRankingRepository;
import core.app.domain.data.repositories.teams.TeamsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNewSelectedLeagueUseCase_Factory implements Factory<SetNewSelectedLeagueUseCase> {
  /**
   * Providers are held instead of resolved values so each dependency is looked up when get is
   * called, not when the factory is built.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<DeeplinkDataRepository> deeplinkDataRepositoryProvider;

  private final Provider<LeagueRankingRepository> leagueRankingRepositoryProvider;

  /**
   * Typed as FavoritePlayersRepository whatever its name; it fills the fifth constructor slot of
   * the use case.
   */
  private final Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider;

  private final Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider;

  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  /**
   * Supplies a use case rather than a repository, but it is resolved in the same get call as the
   * eight repositories.
   */
  private final Provider<InvalidateCurrentLeagueUseCase> invalidateCurrentLeagueUseCaseProvider;

  public SetNewSelectedLeagueUseCase_Factory(Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider, Provider<DeeplinkDataRepository> deeplinkDataRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<InvalidateCurrentLeagueUseCase> invalidateCurrentLeagueUseCaseProvider) {
    // Only stores the references; a null provider is accepted here and fails with a
    // NullPointerException only when get dereferences it.
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.deeplinkDataRepositoryProvider = deeplinkDataRepositoryProvider;
    this.leagueRankingRepositoryProvider = leagueRankingRepositoryProvider;
    this.cyvaVanRepositoryProvider = cyvaVanRepositoryProvider;
    this.standardLeagueConfigurationsRepositoryProvider = standardLeagueConfigurationsRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
    this.invalidateCurrentLeagueUseCaseProvider = invalidateCurrentLeagueUseCaseProvider;
  }

  @Override
  public SetNewSelectedLeagueUseCase get() {
    // Java evaluates the arguments left to right, so providers are queried in constructor order;
    // if any one of them throws, no use case is created and the exception reaches the caller.
    return newInstance(currentLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), deeplinkDataRepositoryProvider.get(), leagueRankingRepositoryProvider.get(), cyvaVanRepositoryProvider.get(), standardLeagueConfigurationsRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get(), invalidateCurrentLeagueUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order; like
   * the constructor, it resolves nothing.
   */
  public static SetNewSelectedLeagueUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider, Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<DeeplinkDataRepository> deeplinkDataRepositoryProvider,
      Provider<LeagueRankingRepository> leagueRankingRepositoryProvider,
      Provider<FavoritePlayersRepository> cyvaVanRepositoryProvider,
      Provider<StandardLeagueConfigurationsRepository> standardLeagueConfigurationsRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider,
      Provider<InvalidateCurrentLeagueUseCase> invalidateCurrentLeagueUseCaseProvider) {
    return new SetNewSelectedLeagueUseCase_Factory(currentLeaguesRepositoryProvider, teamsRepositoryProvider, deeplinkDataRepositoryProvider, leagueRankingRepositoryProvider, cyvaVanRepositoryProvider, standardLeagueConfigurationsRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider, invalidateCurrentLeagueUseCaseProvider);
  }

  /**
   * Lets callers that already hold concrete instances build the use case without providers; all
   * nine parameter types are distinct, so passing arguments in the wrong order fails to compile
   * instead of miswiring.
   */
  public static SetNewSelectedLeagueUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      TeamsRepository teamsRepository, DeeplinkDataRepository deeplinkDataRepository, LeagueRankingRepository leagueRankingRepository,
      FavoritePlayersRepository cyvaVanRepository, StandardLeagueConfigurationsRepository standardLeagueConfigurationsRepository,
      FantasticTeamsRepository fantasticTeamsRepository, FantasticLineupsRepository fantasticLineupsRepository,
      InvalidateCurrentLeagueUseCase invalidateCurrentLeagueUseCase) {
    // Always constructs a new object; the factory caches nothing.
    return new SetNewSelectedLeagueUseCase(currentLeaguesRepository, teamsRepository, deeplinkDataRepository, leagueRankingRepository, cyvaVanRepository, standardLeagueConfigurationsRepository, fantasticTeamsRepository, fantasticLineupsRepository, invalidateCurrentLeagueUseCase);
  }
}
