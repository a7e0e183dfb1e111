/*
 * Builds FantasticMarketOperationsUseCase instances for dependency injection. create wraps the
 * four providers in a factory; get asks each provider for a value and passes them to newInstance,
 * which calls the use case constructor. Nothing is cached here, so each get call asks every
 * provider again and builds a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;
import d.h.a.e.e.s.e.FantasticLineupsRepository;
import d.h.a.e.e.s.f.FantasticMarketRepository;
import d.h.a.e.e.s.m.FantasticTeamsRepository;

import e.b.Factory;

import javax.inject.Provider;

public final class FantasticMarketOperationsUseCase_Factory
    implements Factory<FantasticMarketOperationsUseCase> {
  /**
   * The providers are stored unresolved, so building the factory creates no repositories; they are
   * pulled only when get runs.
   */
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<FantasticMarketRepository> fantasticMarketRepositoryProvider;

  private final Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider;

  private final Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider;

  public FantasticMarketOperationsUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<FantasticMarketRepository> fantasticMarketRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.fantasticMarketRepositoryProvider = fantasticMarketRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticLineupsRepositoryProvider = fantasticLineupsRepositoryProvider;
  }

  @Override
  public FantasticMarketOperationsUseCase get() {
    // The arguments follow the constructor's order: current leagues, market, teams, lineups. Every
    // call returns a new use case.
    return newInstance(currentLeaguesRepositoryProvider.get(), fantasticMarketRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticLineupsRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor.
   */
  public static FantasticMarketOperationsUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<FantasticMarketRepository> fantasticMarketRepositoryProvider,
      Provider<FantasticTeamsRepository> fantasticTeamsRepositoryProvider,
      Provider<FantasticLineupsRepository> fantasticLineupsRepositoryProvider) {
    return new FantasticMarketOperationsUseCase_Factory(currentLeaguesRepositoryProvider, fantasticMarketRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticLineupsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories build the use case directly, without
   * going through providers.
   */
  public static FantasticMarketOperationsUseCase newInstance(
      CurrentLeaguesRepository currentLeaguesRepository,
      FantasticMarketRepository fantasticMarketRepository,
      FantasticTeamsRepository fantasticTeamsRepository,
      FantasticLineupsRepository fantasticLineupsRepository) {
    return new FantasticMarketOperationsUseCase(currentLeaguesRepository, fantasticMarketRepository, fantasticTeamsRepository, fantasticLineupsRepository);
  }
}
