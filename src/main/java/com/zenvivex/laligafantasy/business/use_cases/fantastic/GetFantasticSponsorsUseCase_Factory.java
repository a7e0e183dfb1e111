/*
 * Supplies GetFantasticSponsorsUseCase built on a SponsorRepository, which is read from the
 * provider at each get() and passed through newInstance to the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.sponsor.SponsorRepository;

public final class GetFantasticSponsorsUseCase_Factory implements Factory<GetFantasticSponsorsUseCase> {
  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  public GetFantasticSponsorsUseCase_Factory(
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  /**
   * Returns a fresh use case per call. The repository is whatever the provider returns at that
   * moment, so the provider, not this factory, decides whether use cases share it.
   */
  @Override
  public GetFantasticSponsorsUseCase get() {
    return newInstance(fantasticSponsorsRepositoryProvider.get());
  }

  public static GetFantasticSponsorsUseCase_Factory create(
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    return new GetFantasticSponsorsUseCase_Factory(fantasticSponsorsRepositoryProvider);
  }

  public static GetFantasticSponsorsUseCase newInstance(
      SponsorRepository fantasticSponsorsRepository) {
    return new GetFantasticSponsorsUseCase(fantasticSponsorsRepository);
  }
}
