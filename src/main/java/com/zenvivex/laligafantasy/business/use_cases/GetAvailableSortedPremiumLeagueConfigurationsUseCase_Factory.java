/*
 * Creates GetAvailableSortedPremiumLeagueConfigurationsUseCase instances from a
 * RenvoTiaRepository, a GetSortedPremiumFeaturesUseCase and an ArePremiumLeaguesActiveUseCase.
 * Like the other factories here, it keeps the providers, resolves them in get(), and makes the
 * plain constructor call in newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.store.ArePremiumLeaguesActiveUseCase;

import javax.inject.Provider;

import app.renvotia.RenvoTiaRepository;

import dagger.internal.Factory;

public final class GetAvailableSortedPremiumLeagueConfigurationsUseCase_Factory implements Factory<GetAvailableSortedPremiumLeagueConfigurationsUseCase> {
  /**
   * Provider of RenvoTiaRepository, the same repository type the all-premium-league-configurations
   * factory uses, under a field name that does not mention it.
   */
  private final Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider;

  private final Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider;

  private final Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider;

  public GetAvailableSortedPremiumLeagueConfigurationsUseCase_Factory(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider,
      Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    this.premiumLeagueConfigurationsRepositoryProvider = premiumLeagueConfigurationsRepositoryProvider;
    this.getSortedPremiumFeaturesUseCaseProvider = getSortedPremiumFeaturesUseCaseProvider;
    this.arePremiumLeaguesActiveUseCaseProvider = arePremiumLeaguesActiveUseCaseProvider;
  }

  @Override
  public GetAvailableSortedPremiumLeagueConfigurationsUseCase get() {
    // Resolution order is the repository, then the sorted-features use case, then the active-check
    // use case. All three come from their providers on every call, and any exception stops the
    // build before construction.
    return newInstance(premiumLeagueConfigurationsRepositoryProvider.get(), getSortedPremiumFeaturesUseCaseProvider.get(), arePremiumLeaguesActiveUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor. The three providers are stored, not called.
   */
  public static GetAvailableSortedPremiumLeagueConfigurationsUseCase_Factory create(
      Provider<RenvoTiaRepository> premiumLeagueConfigurationsRepositoryProvider,
      Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider,
      Provider<ArePremiumLeaguesActiveUseCase> arePremiumLeaguesActiveUseCaseProvider) {
    return new GetAvailableSortedPremiumLeagueConfigurationsUseCase_Factory(premiumLeagueConfigurationsRepositoryProvider, getSortedPremiumFeaturesUseCaseProvider, arePremiumLeaguesActiveUseCaseProvider);
  }

  /**
   * Each argument has a distinct type, so order mistakes show up at compile time. No provider is
   * involved on this route.
   */
  public static GetAvailableSortedPremiumLeagueConfigurationsUseCase newInstance(
      RenvoTiaRepository premiumLeagueConfigurationsRepository,
      GetSortedPremiumFeaturesUseCase getSortedPremiumFeaturesUseCase,
      ArePremiumLeaguesActiveUseCase arePremiumLeaguesActiveUseCase) {
    return new GetAvailableSortedPremiumLeagueConfigurationsUseCase(premiumLeagueConfigurationsRepository, getSortedPremiumFeaturesUseCase, arePremiumLeaguesActiveUseCase);
  }
}
