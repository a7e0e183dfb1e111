/*
 * Resolves three repository providers only when get() is called and passes the results, in
 * declaration order, through newInstance into the BuildTorneRoUseCase constructor. The factory
 * keeps no state beyond the providers it was handed, and every get() call returns a newly created
 * use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.tornero.TorneRoRepository;

import app.sponsor.SponsorRepository;

import fenverel.SponsoredLeaguesRepository;

import dagger.internal.Factory;

/**
 * Factory for BuildTorneRoUseCase, combining the league definitions, sponsored leagues and
 * sponsors repositories.
 */
public final class BuildTorneRoUseCase_Factory
    implements Factory<BuildTorneRoUseCase> {
  private final Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider;

  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  private final Provider<SponsorRepository> fantasticSponsorsRepositoryProvider;

  /**
   * The providers are stored without being called, so building the factory never touches the
   * repositories.
   */
  public BuildTorneRoUseCase_Factory(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    this.torneRoDefinitionsRepositoryProvider =
        torneRoDefinitionsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider =
        fantasticSponsoredLeaguesRepositoryProvider;
    this.fantasticSponsorsRepositoryProvider = fantasticSponsorsRepositoryProvider;
  }

  /**
   * A static counterpart of the constructor that takes the same arguments in the same order.
   */
  public static BuildTorneRoUseCase_Factory create(
      Provider<TorneRoRepository> torneRoDefinitionsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider,
      Provider<SponsorRepository> fantasticSponsorsRepositoryProvider) {
    return new BuildTorneRoUseCase_Factory(
        torneRoDefinitionsRepositoryProvider,
        fantasticSponsoredLeaguesRepositoryProvider,
        fantasticSponsorsRepositoryProvider);
  }

  /**
   * The order is definitions repository, sponsored leagues repository, then sponsors repository;
   * each type is distinct, so a swapped argument fails to compile rather than wiring the wrong
   * repository.
   */
  public static BuildTorneRoUseCase newInstance(
      TorneRoRepository torneRoDefinitionsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository,
      SponsorRepository fantasticSponsorsRepository) {
    return new BuildTorneRoUseCase(
        torneRoDefinitionsRepository,
        fantasticSponsoredLeaguesRepository,
        fantasticSponsorsRepository);
  }

  @Override
  public BuildTorneRoUseCase get() {
    // A null provider, or a provider that throws, stops construction here before the use case
    // exists.
    return newInstance(
        torneRoDefinitionsRepositoryProvider.get(),
        fantasticSponsoredLeaguesRepositoryProvider.get(),
        fantasticSponsorsRepositoryProvider.get());
  }
}
