/*
 * Dagger factory that builds AcceptOfferUseCase from three repository providers. Each get() call
 * pulls a value from every provider and passes them to newInstance, so each call yields a new use
 * case. Whether the repositories themselves are shared depends on the providers. create only wraps
 * the providers, and newInstance can be called directly with ready repositories.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.data.source.repository.teams.TeamsRepository;
import app.core.data.source.repository.market.MarketRepository;
import app.core.data.domain.repository.currentleagues.CurrentLeaguesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptOfferUseCase_Factory implements Factory<AcceptOfferUseCase> {
  private final Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private final Provider<MarketRepository> marketRepositoryProvider;

  public AcceptOfferUseCase_Factory(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    this.currentLeaguesRepositoryProvider = currentLeaguesRepositoryProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
    this.marketRepositoryProvider = marketRepositoryProvider;
  }

  @Override
  public AcceptOfferUseCase get() {
    // Provider order matches the constructor: current leagues, then teams, then market.
    return newInstance(currentLeaguesRepositoryProvider.get(), teamsRepositoryProvider.get(), marketRepositoryProvider.get());
  }

  public static AcceptOfferUseCase_Factory create(
      Provider<CurrentLeaguesRepository> currentLeaguesRepositoryProvider,
      Provider<TeamsRepository> teamsRepositoryProvider,
      Provider<MarketRepository> marketRepositoryProvider) {
    return new AcceptOfferUseCase_Factory(currentLeaguesRepositoryProvider, teamsRepositoryProvider, marketRepositoryProvider);
  }

  /**
   * This bypasses the providers but uses the same constructor, so its null checks still apply.
   */
  public static AcceptOfferUseCase newInstance(CurrentLeaguesRepository currentLeaguesRepository,
      TeamsRepository teamsRepository, MarketRepository marketRepository) {
    return new AcceptOfferUseCase(currentLeaguesRepository, teamsRepository, marketRepository);
  }
}
