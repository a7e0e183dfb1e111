/*
 * Creates GetAllPremiumLeagueConfigurationsUseCase instances from one repository provider. The
 * factory keeps that provider for its whole life and queries it only inside get().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import javax.inject.Provider;

import app.renvotia.RenvoTiaRepository;

import dagger.internal.Factory;

/**
 * The provider field is typed RenvoTiaRepository. That repository is what the use case
 * receives.
 */
public final class GetAllPremiumLeagueConfigurationsUseCase_Factory implements Factory<GetAllPremiumLeagueConfigurationsUseCase> {
  private final Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider;

  public GetAllPremiumLeagueConfigurationsUseCase_Factory(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider) {
    this.premiumLeagueConfigurationsRepositoryProvider = premiumLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public GetAllPremiumLeagueConfigurationsUseCase get() {
    // The provider is called once per get(). If it throws, the exception passes straight to the
    // caller and no use case is made.
    return newInstance(premiumLeagueConfigurationsRepositoryProvider.get());
  }

  public static GetAllPremiumLeagueConfigurationsUseCase_Factory create(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider) {
    return new GetAllPremiumLeagueConfigurationsUseCase_Factory(premiumLeagueConfigurationsRepositoryProvider);
  }

  /**
   * Direct route to the use case constructor for callers that already hold the repository. get()
   * also ends here.
   */
  public static GetAllPremiumLeagueConfigurationsUseCase newInstance(
      RenvoTiaRepository premiumLeagueConfigurationsRepository) {
    return new GetAllPremiumLeagueConfigurationsUseCase(premiumLeagueConfigurationsRepository);
  }
}
