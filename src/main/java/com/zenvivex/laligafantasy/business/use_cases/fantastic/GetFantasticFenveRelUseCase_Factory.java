/*
 * Supplies GetFantasticFenveRelUseCase, whose only dependency is a SponsoredLeaguesRepository.
 * get() fetches one from the provider and passes it to newInstance, returning a new use case each
 * time.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import fenverel.SponsoredLeaguesRepository;

import dagger.internal.Factory;

public final class GetFantasticFenveRelUseCase_Factory implements Factory<GetFantasticFenveRelUseCase> {
  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  public GetFantasticFenveRelUseCase_Factory(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider) {
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
  }

  /**
   * The repository is looked up on each call rather than held by the factory, so a provider that
   * returns fresh objects gives each use case its own repository.
   */
  @Override
  public GetFantasticFenveRelUseCase get() {
    return newInstance(fantasticSponsoredLeaguesRepositoryProvider.get());
  }

  public static GetFantasticFenveRelUseCase_Factory create(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider) {
    return new GetFantasticFenveRelUseCase_Factory(fantasticSponsoredLeaguesRepositoryProvider);
  }

  public static GetFantasticFenveRelUseCase newInstance(
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository) {
    return new GetFantasticFenveRelUseCase(fantasticSponsoredLeaguesRepository);
  }
}
