/*
 * Builds GetLoansConfigurationsUseCase from a GetCurrentLeagueUseCase provider and a
 * GetPremiumFeatureStateUseCase provider. get() resolves both and passes them to newInstance,
 * which calls the constructor. create mirrors the constructor as a static method. The two stored
 * providers are the only state.
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.current_league.GetCurrentLeagueUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetLoansConfigurationsUseCase_Factory implements Factory<GetLoansConfigurationsUseCase> {
  private final Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider;

  /**
   * Holds the second constructor dependency. Its position must stay second in the constructor,
   * create, get() and newInstance.
   */
  private final Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider;

  public GetLoansConfigurationsUseCase_Factory(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    this.getCurrentLeagueUseCaseProvider = getCurrentLeagueUseCaseProvider;
    this.getPremiumFeatureStateUseCaseProvider = getPremiumFeatureStateUseCaseProvider;
  }

  @Override
  public GetLoansConfigurationsUseCase get() {
    // Resolves the current-league use case first, then the premium-feature one. An exception from
    // either provider stops construction.
    return newInstance(getCurrentLeagueUseCaseProvider.get(), getPremiumFeatureStateUseCaseProvider.get());
  }

  public static GetLoansConfigurationsUseCase_Factory create(
      Provider<GetCurrentLeagueUseCase> getCurrentLeagueUseCaseProvider,
      Provider<GetPremiumFeatureStateUseCase> getPremiumFeatureStateUseCaseProvider) {
    return new GetLoansConfigurationsUseCase_Factory(getCurrentLeagueUseCaseProvider, getPremiumFeatureStateUseCaseProvider);
  }

  public static GetLoansConfigurationsUseCase newInstance(
      GetCurrentLeagueUseCase getCurrentLeagueUseCase,
      GetPremiumFeatureStateUseCase getPremiumFeatureStateUseCase) {
    // The parameter types differ, so a reordering mistake here is caught at compile time.
    return new GetLoansConfigurationsUseCase(getCurrentLeagueUseCase, getPremiumFeatureStateUseCase);
  }
}
