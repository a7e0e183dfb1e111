/*
 * Supplies GetFantasticSponsorUseCase from a SponsorRepository provider: get() reads the provider
 * and passes the repository to newInstance, which constructs the use case.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.sponsor.SponsorRepository;

public final class GetFantasticSponsorUseCase_Factory implements Factory<GetFantasticSponsorUseCase> {
  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  public GetFantasticSponsorUseCase_Factory(
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  /**
   * Each call builds a new use case. The same SponsorRepository type also feeds
   * GetFantasticSponsorsUseCase_Factory and two sponsor-by-league factories.
   */
  @Override
  public GetFantasticSponsorUseCase get() {
    return newInstance(fantasticSponsorsRepositoryProvider.get());
  }

  public static GetFantasticSponsorUseCase_Factory create(
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    return new GetFantasticSponsorUseCase_Factory(fantasticSponsorsRepositoryProvider);
  }

  public static GetFantasticSponsorUseCase newInstance(
      SponsorRepository fantasticSponsorsRepository) {
    return new GetFantasticSponsorUseCase(fantasticSponsorsRepository);
  }
}
