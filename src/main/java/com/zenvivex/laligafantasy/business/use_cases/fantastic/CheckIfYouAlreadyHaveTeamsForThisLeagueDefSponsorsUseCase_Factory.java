/*
 * Supplies CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase instances from three
 * providers: UserRepository, FantasticTeamRepository2 and SponsoredLeaguesRepository. The
 * constructor stores them unchanged. Each get() fetches one value from each and passes them, in
 * that order, through newInstance to the use case constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases.fantastic;

import app.user.repo.UserRepository;

import fantastic2.FantasticTeamRepository2;

import javax.inject.Provider;

import fenverel.SponsoredLeaguesRepository;

import dagger.internal.Factory;

public final class CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase_Factory implements Factory<CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase> {
  /**
   * UserRepository comes from app.user.repo, and no other factory shown here requests it.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider;

  /**
   * The field is typed SponsoredLeaguesRepository from the fenverel package; its name does not
   * affect which binding is used.
   */
  private final Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider;

  public CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.fantasticTeamsRepositoryProvider = fantasticTeamsRepositoryProvider;
    this.fantasticSponsoredLeaguesRepositoryProvider = fantasticSponsoredLeaguesRepositoryProvider;
  }

  public static CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FantasticTeamRepository2> fantasticTeamsRepositoryProvider,
      Provider<SponsoredLeaguesRepository> fantasticSponsoredLeaguesRepositoryProvider) {
    return new CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase_Factory(userRepositoryProvider, fantasticTeamsRepositoryProvider, fantasticSponsoredLeaguesRepositoryProvider);
  }

  /**
   * A static entry point that bypasses the providers and builds the use case from three already
   * resolved repositories, in the same order that get() uses.
   */
  public static CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase newInstance(
      UserRepository userRepository, FantasticTeamRepository2 fantasticTeamsRepository,
      SponsoredLeaguesRepository fantasticSponsoredLeaguesRepository) {
    return new CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase(userRepository, fantasticTeamsRepository, fantasticSponsoredLeaguesRepository);
  }

  @Override
  public CheckIfYouAlreadyHaveTeamsForThisLeagueDefSponsorsUseCase get() {
    // Each call yields a distinct use case object; whether the three repositories are shared
    // across calls depends only on their bindings.
    return newInstance(userRepositoryProvider.get(), fantasticTeamsRepositoryProvider.get(), fantasticSponsoredLeaguesRepositoryProvider.get());
  }
}
