/*
 * Dagger factory that builds GetAvailablePremiumLeagueConfigurationsUseCase from four providers:
 * one repository and three use cases. The constructor and the static create only store the
 * providers. Each get() resolves all four, in constructor-parameter order, and passes them to
 * newInstance, which creates a new use case.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.IsAppConfigEnabledUseCase;
import com.zenvivex.laligafantasy.business.use_cases.store.ShouldShowInAppStoreUseCase;

import app.data.core.domain.repositories.premium.PremiumLeagueConfigurationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailablePremiumLeagueConfigurationsUseCase_Factory implements Factory<GetAvailablePremiumLeagueConfigurationsUseCase> {
  /**
   * Each provider field stays unresolved until get() runs and is queried once per get() call.
   */
  private final Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider;

  private final Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider;

  private final Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider;

  private final Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider;

  /**
   * Stores the providers as given without calling any of them.
   */
  public GetAvailablePremiumLeagueConfigurationsUseCase_Factory(
      Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider,
      Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider,
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider) {
    this.premiumLeagueConfigurationsRepositoryProvider = premiumLeagueConfigurationsRepositoryProvider;
    this.getSortedPremiumFeaturesUseCaseProvider = getSortedPremiumFeaturesUseCaseProvider;
    this.shouldShowInAppStoreUseCaseProvider = shouldShowInAppStoreUseCaseProvider;
    this.isAppConfigEnabledUseCaseProvider = isAppConfigEnabledUseCaseProvider;
  }

  /**
   * Static form of the constructor, with the same parameter order.
   */
  public static GetAvailablePremiumLeagueConfigurationsUseCase_Factory create(
      Provider<PremiumLeagueConfigurationsRepository> premiumLeagueConfigurationsRepositoryProvider,
      Provider<GetSortedPremiumFeaturesUseCase> getSortedPremiumFeaturesUseCaseProvider,
      Provider<ShouldShowInAppStoreUseCase> shouldShowInAppStoreUseCaseProvider,
      Provider<IsAppConfigEnabledUseCase> isAppConfigEnabledUseCaseProvider) {
    return new GetAvailablePremiumLeagueConfigurationsUseCase_Factory(premiumLeagueConfigurationsRepositoryProvider, getSortedPremiumFeaturesUseCaseProvider, shouldShowInAppStoreUseCaseProvider, isAppConfigEnabledUseCaseProvider);
  }

  /**
   * Constructs the use case from dependencies that are already resolved; get() goes through here,
   * so both paths build it the same way.
   */
  public static GetAvailablePremiumLeagueConfigurationsUseCase newInstance(
      PremiumLeagueConfigurationsRepository premiumLeagueConfigurationsRepository,
      GetSortedPremiumFeaturesUseCase getSortedPremiumFeaturesUseCase,
      ShouldShowInAppStoreUseCase shouldShowInAppStoreUseCase,
      IsAppConfigEnabledUseCase isAppConfigEnabledUseCase) {
    return new GetAvailablePremiumLeagueConfigurationsUseCase(premiumLeagueConfigurationsRepository, getSortedPremiumFeaturesUseCase, shouldShowInAppStoreUseCase, isAppConfigEnabledUseCase);
  }

  @Override
  public GetAvailablePremiumLeagueConfigurationsUseCase get() {
    // Every get() returns a new use case instance; whether its dependencies are shared instances
    // depends on the providers.
    return newInstance(premiumLeagueConfigurationsRepositoryProvider.get(), getSortedPremiumFeaturesUseCaseProvider.get(), shouldShowInAppStoreUseCaseProvider.get(), isAppConfigEnabledUseCaseProvider.get());
  }
}
