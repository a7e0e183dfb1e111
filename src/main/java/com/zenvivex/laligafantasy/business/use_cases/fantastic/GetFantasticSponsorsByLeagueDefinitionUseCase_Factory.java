/*
 * Creates GetFantasticSponsorsByLeagueDefinitionUseCase from two repository providers, sponsored
 * leagues and sponsors, the same pair of dependency types the FenveRel-and-sponsor factory uses.
 * get() resolves them in that order and hands both to newInstance. create is the static equivalent
 * of the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import javax.inject.Provider;

import fenverel.SponsoredLeaguesRepository;

import app.sponsor.SponsorRepository;

import dagger.internal.Factory;

public final class GetFantasticSponsorsByLeagueDefinitionUseCase_Factory implements Factory<GetFantasticSponsorsByLeagueDefinitionUseCase> {
  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  public GetFantasticSponsorsByLeagueDefinitionUseCase_Factory(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  /**
   * Providers are dereferenced only here, so a null provider passed to the constructor shows up as
   * a NullPointerException at this point. If the first provider throws, the second is not called.
   */
  @Override
  public GetFantasticSponsorsByLeagueDefinitionUseCase get() {
    return newInstance(fantasticSponsoredLeaguesRepositoryProvider.get(), fantasticSponsorsRepositoryProvider.get());
  }

  public static GetFantasticSponsorsByLeagueDefinitionUseCase_Factory create(
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    return new GetFantasticSponsorsByLeagueDefinitionUseCase_Factory(fantasticSponsoredLeaguesRepositoryProvider, fantasticSponsorsRepositoryProvider);
  }

  /**
   * The order must match the constructor: the sponsored-leagues repository first, the sponsors
   * repository second.
   */
  public static GetFantasticSponsorsByLeagueDefinitionUseCase newInstance(
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository) {
    return new GetFantasticSponsorsByLeagueDefinitionUseCase(fantasticSponsoredLeaguesRepository, fantasticSponsorsRepository);
  }
}
