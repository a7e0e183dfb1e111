/*
 * Supplies GetSortedPremiumFeaturesUseCase to Dagger by wrapping a provider of
 * GetAppConfigValueIfEnabledUseCase, which is resolved only when get() runs and is passed straight
 * into newInstance().
 */
package com.zenvivex.laligafantasy.business.use_cases;

import com.zenvivex.laligafantasy.business.use_cases.app_configs.GetAppConfigValueIfEnabledUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSortedPremiumFeaturesUseCase_Factory implements Factory<GetSortedPremiumFeaturesUseCase> {
  private final Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider;

  public GetSortedPremiumFeaturesUseCase_Factory(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    this.getAppConfigValueIfEnabledUseCaseProvider = getAppConfigValueIfEnabledUseCaseProvider;
  }

  @Override
  public GetSortedPremiumFeaturesUseCase get() {
    // A new use case is built on each call; whether the config use case inside it is shared
    // depends on what the provider returns, not on this factory.
    return newInstance(getAppConfigValueIfEnabledUseCaseProvider.get());
  }

  public static GetSortedPremiumFeaturesUseCase_Factory create(
      Provider<GetAppConfigValueIfEnabledUseCase> getAppConfigValueIfEnabledUseCaseProvider) {
    return new GetSortedPremiumFeaturesUseCase_Factory(getAppConfigValueIfEnabledUseCaseProvider);
  }

  public static GetSortedPremiumFeaturesUseCase newInstance(
      GetAppConfigValueIfEnabledUseCase getAppConfigValueIfEnabledUseCase) {
    return new GetSortedPremiumFeaturesUseCase(getAppConfigValueIfEnabledUseCase);
  }
}
