/*
 * Builds GetLoansDurationInFixturesIfAvailableUseCase from a single RenvoTiaRepository provider.
 * get() resolves the provider and hands the repository to newInstance, which calls the
 * constructor. create is a static wrapper around the constructor.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.renvotia.RenvoTiaRepository;

import dagger.internal.Factory;

/**
 * The RenvoTiaRepository provider is stored under the name
 * premiumLeagueConfigurationsRepositoryProvider. The field name does not change which repository
 * the provider supplies.
 */
public final class GetLoansDurationInFixturesIfAvailableUseCase_Factory implements Factory<GetLoansDurationInFixturesIfAvailableUseCase> {
  private final Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider;

  public GetLoansDurationInFixturesIfAvailableUseCase_Factory(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider) {
    this.premiumLeagueConfigurationsRepositoryProvider = premiumLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public GetLoansDurationInFixturesIfAvailableUseCase get() {
    // Constructs a fresh use case on each call. Only the provider decides whether the repository
    // inside it is shared.
    return newInstance(premiumLeagueConfigurationsRepositoryProvider.get());
  }

  public static GetLoansDurationInFixturesIfAvailableUseCase_Factory create(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider) {
    return new GetLoansDurationInFixturesIfAvailableUseCase_Factory(premiumLeagueConfigurationsRepositoryProvider);
  }

  public static GetLoansDurationInFixturesIfAvailableUseCase newInstance(
      RenvoTiaRepository premiumLeagueConfigurationsRepository) {
    // Callers that already hold a RenvoTiaRepository can build the use case here directly, without
    // a provider.
    return new GetLoansDurationInFixturesIfAvailableUseCase(premiumLeagueConfigurationsRepository);
  }
}
