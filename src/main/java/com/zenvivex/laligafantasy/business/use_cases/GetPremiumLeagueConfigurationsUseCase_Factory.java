/*
 * Dagger factory for GetPremiumLeagueConfigurationsUseCase that holds one provider of the premium
 * league configurations repository. create wraps a provider in a new factory, get() resolves the
 * provider and hands the repository to newInstance, and newInstance calls the use case
 * constructor, which rejects a null repository.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import app.core.shared.data.repository.premiumleague.PremiumLeagueConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPremiumLeagueConfigurationsUseCase_Factory implements Factory<GetPremiumLeagueConfigurationsUseCase> {
  private final Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider;

  public GetPremiumLeagueConfigurationsUseCase_Factory(
      Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider) {
    this.premiumLeagueConfigurationsRepositoryProvider = premiumLeagueConfigurationsRepositoryProvider;
  }

  @Override
  public GetPremiumLeagueConfigurationsUseCase get() {
    // The provider is queried on every get(), so each call yields a separate use case object.
    return newInstance(premiumLeagueConfigurationsRepositoryProvider.get());
  }

  public static GetPremiumLeagueConfigurationsUseCase_Factory create(
      Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider) {
    return new GetPremiumLeagueConfigurationsUseCase_Factory(premiumLeagueConfigurationsRepositoryProvider);
  }

  public static GetPremiumLeagueConfigurationsUseCase newInstance(
      PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository) {
    return new GetPremiumLeagueConfigurationsUseCase(premiumLeagueConfigurationsRepository);
  }
}
