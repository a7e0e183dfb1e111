/*
 * Produces GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase from a
 * sponsored-leagues provider and a sponsors provider. Values are resolved on every get(),
 * sponsored leagues first, then handed to newInstance. Nothing is cached, so each call yields a
 * separate use case. GetFantasticSponsorDataForScreenUseCase_Factory takes this use case as its
 * only dependency.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import fenverel.SponsoredLeaguesRepository;

import app.sponsor.SponsorRepository;

import dagger.internal.Factory;

public final class GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase_Factory implements Factory<GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase> {
  /**
   * SponsoredLeaguesRepository is also requested by three other factories here: the event match,
   * FenveRel and sponsors-by-league-definition ones. Whether they share one object depends on how
   * it is bound.
   */
  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  public GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase_Factory(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  @Override
  public GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase get() {
    return newInstance(fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get());
  }

  public static GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase_Factory create(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    return new GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase_Factory(fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so callers can pass repositories directly; it forwards them in
   * the constructor's order.
   */
  public static GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase newInstance(
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository) {
    return new GetFantasticFenveRelAndSponsorByLeagueDefinitionAndSponsorUseCase(fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository);
  }
}
